package gui.actions;

import gui.GUIConstants;
import gui.TreeSapGISApplication;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that can be used to perform the 'Create View' command.
 * 
 */
@SuppressWarnings("serial")
public class CreateViewAction extends AbstractAction {
	private TreeSapGISApplication _gui;
	
	/**
	 * Creates a new action, initializing its fields. The name is simply "View
	 * Data".
	 * @param gui The GUI that will be used in the action.
	 */
	public CreateViewAction(TreeSapGISApplication gui) {
		_gui = gui;
		
		putValue(NAME, "View Data");
		putValue(AbstractAction.SMALL_ICON, GUIConstants.VIEW_ICON);
		putValue(SHORT_DESCRIPTION, "Open a viewing window into the data");
		putValue(ACTION_COMMAND_KEY, "CREATE_VIEW");
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Failures are printed and swallowed, so the handler never throws.
		try {
			// The model is fetched at click time, so the view is created on whatever model the GUI
			// holds then.
			_gui.getModel().createView();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
