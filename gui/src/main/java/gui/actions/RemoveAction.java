package gui.actions;

import gui.GUIConstants;

import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import model.datacollections.CategoryList;

/**
 * An action to provide capabilities to delete categories and features
 * in the database.
 * 
 */
@SuppressWarnings("serial")
public class RemoveAction extends AbstractAction {
	CategoryList _data;
	private Object[] _items;
	
	/**
	 * Creates a new RemoveAction.
	 * @param data The data to use for the action.
	 */
	public RemoveAction(CategoryList data) {
		_data = data;
		
		putValue(NAME, "Remove"); // Name of the action.
		putValue(AbstractAction.SMALL_ICON, new ImageIcon(GUIConstants.IMAGE_ICON_PATH + "remove.PNG")); // Image on the button.
		putValue(SHORT_DESCRIPTION, "Remove from project"); // Tool-tip text when hovering over the button.
		putValue(ACTION_COMMAND_KEY, "REMOVE");
	}
	
	/**
	 * Sets the items this action will remove.
	 * @param items The items to be removed.
	 */
	public void setItemsToRemove(Object[] items) {
		// The array is stored as given, not copied, so later changes to it change what is removed.
		_items = items;
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Until items are set, clicking does nothing.
		if (_items != null) {
			// Arrays.asList wraps the array as a fixed-size list view without copying it.
			_data.removeAllCategoriesAndFeatures(Arrays.asList(_items));
		}
	}
}
