package gui.forms.LoadFile;

import com.jeta.forms.components.panel.FormPanel;

import gui.components.GISFileFilter;
import gui.forms.FormModel;
import gui.forms.FormPage;
import gui.forms.commonactions.CancelAction;
import gui.forms.commonactions.NextPageAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Page 1 in the the LoaderFormModel wizard will be shown first. This represents
 * an interface to select the file(s) that must be selected to be loaded into
 * collaboration.
 */
public class LoaderFormModelPage1 extends FormPage implements ActionListener, KeyListener {

	// Size of the Page 1
	private static final int WIDTH = 500;

	private static final int HEIGHT = 500;

	// Resource location for the Jeta Forms GUI generator
	private static final String FORM_PANEL_NAME = "formfiles/Page1.jfrm";

	// List of files selected by the user
	private File _selectedFile;

	private File[] _selectedFiles;

	// Text field that holds the file(s) names selected
	private JTextField _fileTF;

	// Open the file browser
	private JButton _browseB;

	private JFileChooser _fileChooser;

	private JButton nextButton_Page1;

	private JButton cancelButton_Page1;

	/**
	 * Construtor
	 * @param model - LoaderFormModel that maintains this page
	 */
	public LoaderFormModelPage1(FormModel model) {
		// The page is fixed at 500 by 500, and the form file is looked up by a relative path.
		super(new FormPanel(FORM_PANEL_NAME), model, WIDTH, HEIGHT);
		// setupGUI runs from the constructor, so every component field is assigned before the page
		// is shown.
		this.setupGUI();
	}

	@Override
	protected void setupGUI() {
		FormPanel pagePanel = (FormPanel) super.getPagePanel();

		_fileTF = pagePanel.getTextField(LoadNames.ID__FILETF);

		_browseB = (JButton) pagePanel.getButton(LoadNames.ID__BROWSEB);

		nextButton_Page1 = (JButton) pagePanel.getButton(LoadNames.ID_NEXTBUTTON_PAGE1);
		cancelButton_Page1 = (JButton) pagePanel.getButton(LoadNames.ID_CANCELBUTTON_PAGE1);

		_browseB.addActionListener(this);

		// Next and Cancel delegate to the owning model, which decides what the step does.
		nextButton_Page1.setAction(new NextPageAction(super.getFormModel()));
		cancelButton_Page1.setAction(new CancelAction(super.getFormModel()));

		// Enter in the text field or on the Next button reaches keyPressed.
		_fileTF.addKeyListener(this);
		nextButton_Page1.addKeyListener(this);

		// Set up the FileChooser
		_fileChooser = new JFileChooser();
		_fileChooser.setFileFilter(new GISFileFilter());
		// With multi-selection, several files may be chosen; loadFiles reads all of them.
		_fileChooser.setMultiSelectionEnabled(true);
		
		super.setPageNumberLabel((JLabel)pagePanel.getComponentByName(LoadNames.ID__NUMBERLABEL));
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == _browseB) {
			this.runFileChooser();
		}

	}

	/**
	 *  Starts the file browser so the user can select
	 *  one or multiple files	
	 */
	private void runFileChooser() {
		// If the user cancels the chooser, the previous selection and text are kept.
		int returnVal = _fileChooser.showOpenDialog(super.getFormModel().getParentContainer());
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			_selectedFile = _fileChooser.getSelectedFile();
			_selectedFiles = _fileChooser.getSelectedFiles();
			_fileTF.setText(this.getFileChosenString(_selectedFiles));
			// Focus moves to Next so that pressing Enter advances the wizard.
			nextButton_Page1.setFocusable(true);
			nextButton_Page1.requestFocus(true);
		}
	}

	private String getFileChosenString(File[] files) {
		// Each name is quoted and followed by a space; files a and b give "a" "b" with a trailing
		// space.
		String selectedFileString = "";
		for (int i = 0; i < _selectedFiles.length; i++) {
			selectedFileString += ("\"" + _selectedFiles[i].getName() + "\" ");
		}
		return selectedFileString;
	}

	// Returns the selected file
	public File getSelectedFile() {
		// Null until a file is chosen; loadFiles then shows a message and stays on page 1.
		return _selectedFile;
	}

	// Returns an array of selected files
	public File[] getSelectedFiles() {
		return _selectedFiles;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Enter cancels only when Cancel has focus; otherwise it advances.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (nextButton_Page1.hasFocus())
				super.getFormModel().nextPage();
			else if (cancelButton_Page1.hasFocus())
				super.getFormModel().cancel();
			else
				super.getFormModel().nextPage();
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void renameFinishNextButton(AbstractAction newName) {
		//Not Implemented
	}

	@Override
	public void disablePrevButton() {
		//Not Implemented - There is no Previous Button to Disable		
	}
}
