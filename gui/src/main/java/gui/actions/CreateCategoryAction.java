package gui.actions;

import gui.GUIConstants;
import gui.forms.createcategory.CreateCategoryFormModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import model.datacollections.CategoryList;

/**
 * Brings up a form that allows for the creation of a new category to hold
 * the features of a particular type.
 * 
 */
@SuppressWarnings("serial")
public class CreateCategoryAction extends AbstractAction {
	private CategoryList _data;
	
	/**
	 * Creates a new CreateCategoryAction instance.
	 * @param data The data to use for the action.
	 */
	public CreateCategoryAction(CategoryList data) {
		// The same category list is handed to every form this action opens.
		_data = data;
		
		putValue(NAME, "Create Category"); // Name of the action.
		putValue(AbstractAction.SMALL_ICON, new ImageIcon(GUIConstants.IMAGE_ICON_PATH + "create_category.PNG")); // Image on the button.
		putValue(SHORT_DESCRIPTION, "Create a New Category"); // Tool-tip text when hovering over the button.
		putValue(ACTION_COMMAND_KEY, "CREATE_CATEGORY");
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		// Building and running the form is deferred, so it runs on the event dispatch thread after
		// the current event has been handled.
		Runnable doWork = new Runnable() {
			public void run() {
				(new CreateCategoryFormModel(GUIConstants.getApplication(), _data)).run();
			}
		};
		SwingUtilities.invokeLater(doWork);
	}
}
