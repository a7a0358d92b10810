package gui.actions;

import gui.GUIConstants;
import gui.TreeSapGISApplication;
import gui.utilities.XMLFileFilter;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

/**
 * An action to be triggered by the 'Load Project' command, which
 * retrieves data from a file and populates the application with it.
 * 
 */
@SuppressWarnings("serial")
public class LoadProjectAction extends AbstractAction {
	private TreeSapGISApplication _gui;
	private JFileChooser _fileChooser;
	private File _selectedFile;
	
	
	/**
	 * Creates a new LoadProjectAction.
	 * @param gui The GUI that owns this menu.
	 */
	public LoadProjectAction(TreeSapGISApplication gui) {
		_gui = gui;
		
		putValue(NAME, "Load Project"); // Name of the action.
		putValue(AbstractAction.SMALL_ICON, new ImageIcon(GUIConstants.IMAGE_ICON_PATH + "load_project.PNG")); // Image on the button.
		putValue(SHORT_DESCRIPTION, "Load a project"); // Tool-tip text when hovering over the button.
		putValue(ACTION_COMMAND_KEY, "LOAD_PROJECT");
		
		// One chooser lives as long as the action, so the dialog reopens in the directory browsed
		// last.
		_fileChooser = new JFileChooser();
		_fileChooser.setFileFilter(new XMLFileFilter());
		// Single selection, so getSelectedFile gives exactly the one chosen file.
		_fileChooser.setMultiSelectionEnabled(false);
	}
	
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		//Handle open button action.
		int returnVal = _fileChooser.showOpenDialog(_gui);

		// Cancel, closing the dialog or an error leaves the project untouched.
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			_selectedFile = _fileChooser.getSelectedFile();

			// The absolute path keeps loading independent of the working directory.
			_gui.loadProject(_selectedFile.getAbsolutePath());
		}
	}
}
