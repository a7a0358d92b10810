package gui.actions;

import gui.GUIConstants;
import gui.forms.createcategory.ChangeStylePV;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import model.datastructures.Category;

/**
 * An action that allows a category's style to be modified from the GUI.
 * 
 */
@SuppressWarnings("serial")
public class ChangeCategoryStyleAction extends AbstractAction {
	private ChangeStylePV _form;
	
	/**
	 * Creates a new ChangeCategoryStyleAction.
	 */
	public ChangeCategoryStyleAction() {
		putValue(NAME, "Change Style");
		putValue(SHORT_DESCRIPTION, "Change the category's style");
		putValue(ACTION_COMMAND_KEY, "CHANGE_STYLE");
	}
	
	/**
	 * Sets the operation to work with a certain category.
	 * @param category The category on which this action should operate.
	 */
	public void setCategory(Category category) {
		// Each call replaces the form, so the action works on the category most recently set here.
		_form = new ChangeStylePV(GUIConstants.getApplication(), category);
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Errors from the form are only printed and never propagate out of the event handler.
		try {
			_form.run();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
