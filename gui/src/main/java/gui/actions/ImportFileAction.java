package gui.actions;

import gui.GUIConstants;
import gui.forms.LoadFile.LoaderFormModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import model.ApplicationModel;

/**
 * An action that allows features to be imported from a file.
 * 
 */
@SuppressWarnings("serial")
public class ImportFileAction extends AbstractAction {
	private ApplicationModel _model;
	
	/**
	 * Creates a new ImportFileAction instance.
	 * @param model The ApplicationModel to operate on.
	 */
	public ImportFileAction(ApplicationModel model) {
		// Every loader form opened by this action imports into this same model.
		_model = model;
		
		putValue(NAME, "Import File Data..."); // Name of the action.
		putValue(AbstractAction.SMALL_ICON, new ImageIcon(GUIConstants.IMAGE_ICON_PATH + "import_data.PNG")); // Image on the button.
		putValue(SHORT_DESCRIPTION, "Load object data from a file and include in this project"); // Tool-tip text when hovering over the button.
		putValue(ACTION_COMMAND_KEY, "IMPORT_FILE");
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		// A new loader form is created on each click and started through invokeLater, so it opens
		// after this event returns.
		Runnable doWork = new Runnable() {
			public void run() {
				(new LoaderFormModel(GUIConstants.getApplication(), _model)).run();
			}
		};
		SwingUtilities.invokeLater(doWork);
	}
}
