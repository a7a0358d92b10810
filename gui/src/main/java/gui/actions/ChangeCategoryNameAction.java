package gui.actions;

import gui.GUIConstants;
import gui.forms.createcategory.ChangeNamePV;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import model.datastructures.Category;

/**
 * An action that allows change the name of the current category.
 * 
 */
@SuppressWarnings("serial")
public class ChangeCategoryNameAction extends AbstractAction {
	private ChangeNamePV _form;
	
	/**
	 * Creates a new change category name action.
	 */
	public ChangeCategoryNameAction() {		
		putValue(NAME, "Change Name"); // Name of the action.
		putValue(SHORT_DESCRIPTION, "Change the category's name"); // Tool-tip text when hovering over the button.
		putValue(ACTION_COMMAND_KEY, "CHANGE_NAME");
	}
	
	/**
	 * Sets the operation to work with a certain category.
	 * @param category The category to operate on.
	 */
	public void setCategory(Category category) {
		// A new form is built on every call, so running the action edits the category passed most
		// recently.
		_form = new ChangeNamePV(GUIConstants.getApplication(), category);
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		// Any failure in the form is printed and swallowed, so nothing propagates out of the event
		// handler.
		try {
			_form.run();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
