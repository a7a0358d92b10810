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
 * An action that to be triggered by the 'Save Project' command, which
 * writes the contents of memory to a file.
 * 
 */
@SuppressWarnings("serial")
public class SaveProjectAction extends AbstractAction {
	private TreeSapGISApplication _gui;
	private JFileChooser _fileChooser;
	private File _selectedFile;
	
	
	/**
	 * Creates a new SaveProjectAction.
	 * @param gui The GUI that owns this menu.
	 */
	public SaveProjectAction(TreeSapGISApplication gui) {
		_gui = gui;
		
		putValue(NAME, "Save Project"); // Name of the action.
		putValue(AbstractAction.SMALL_ICON, new ImageIcon(GUIConstants.IMAGE_ICON_PATH + "save_project.PNG")); // Image on the button.
		putValue(SHORT_DESCRIPTION, "Save a project"); // Tool-tip text when hovering over the button.
		putValue(ACTION_COMMAND_KEY, "SAVE_PROJECT");
		
		// The chooser persists between saves, keeping the last directory and the XML filter.
		_fileChooser = new JFileChooser();
		_fileChooser.setFileFilter(new XMLFileFilter());
		_fileChooser.setMultiSelectionEnabled(false);
	}
	
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Only APPROVE_OPTION writes anything; cancelling or closing saves nothing.
		int returnVal = _fileChooser.showSaveDialog(_gui);
		
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			_selectedFile = _fileChooser.getSelectedFile();
			
			// The chosen path is used as typed, and no extension is added here, even with the XML
			// filter active.
			_gui.saveProject(_selectedFile.getAbsolutePath());
		}
	}
}
