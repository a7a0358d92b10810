package gui.actions;

import gui.GUIConstants;
import gui.TreeSapGISApplication;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * An action to be triggered by the 'New Project' command, which
 * clears all the data in memory, effectively resetting the
 * application.
 * 
 */
@SuppressWarnings("serial")
public class NewProjectAction extends AbstractAction {
	private TreeSapGISApplication _gui;
	/**
	 * Index of "New Project" in OPTIONS; showOptionDialog returns the index of the chosen option.
	 */
	private static final int NEW_PROJECT = 0;
	/**
	 * OPTIONS[1], Cancel, is the default button. With custom options these labels, not the option
	 * type, define the buttons.
	 */
	private static final Object[] OPTIONS = { "New Project", "Cancel" };
	private static final String TITLE = "Confirm New Project";
	private static final String MESSAGE = "Are you sure that you would like to begin\n"
			+ "a new project?";
	

	/**
	 * Creates a new NewProjectAction.
	 * @param gui The GUI that owns this menu.
	 */
	public NewProjectAction(TreeSapGISApplication gui) {
		_gui = gui;
		
		putValue(NAME, "New Project"); // Name of the action.
		putValue(AbstractAction.SMALL_ICON, new ImageIcon(GUIConstants.IMAGE_ICON_PATH + "new_project.PNG")); // Image on the button.
		putValue(SHORT_DESCRIPTION, "Begin a new project"); // Tool-tip text when hovering over the button.
		putValue(ACTION_COMMAND_KEY, "NEW_PROJECT");
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		int returnVal = JOptionPane.showOptionDialog(_gui.getContentPane(),
				MESSAGE, TITLE, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, OPTIONS, OPTIONS[1]);

		// Cancel (1) and closing the dialog (-1) both skip the reset.
		if (returnVal == NEW_PROJECT) {
			_gui.getModel().newProject();
		}
	}
}
