package gui.forms;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * FormPage contains information on how a page should be in the Wizard. It
 * houses the panel that should be displayed, the size of the window and any
 * interactions of the page in the collection of pages.
 */
public abstract class FormPage {
	private JPanel _pagePanel;

	private FormModel _formModel;

	private int _width;

	private int _height;
	
	private JLabel pageNumberLabel;

	/**
	 * Width and height become the dialog bounds in FormModel.loadPage.
	 */
	public FormPage(JPanel pagePanel, FormModel model, int width, int height) {
		_pagePanel = pagePanel;
		_formModel = model;
		_width = width;
		_height = height;
	}

	// Must implement the following methods in child classes
	protected abstract void setupGUI();

	public abstract void disablePrevButton();
	
	public abstract void renameFinishNextButton(AbstractAction newName);

	public JPanel getPagePanel() {
		return _pagePanel;
	}

	public FormModel getFormModel() {
		return _formModel;
	}

	public int getWidth() {
		return _width;
	}

	public int getHeight() {
		return _height;
	}
	
	public void setPageNumberLabel(JLabel numLabel){
		pageNumberLabel = numLabel;
	}
	
	/**
	 * pageNumberLabel is set only by setPageNumberLabel, so call that first; otherwise it is null
	 * here.
	 */
	public void setPageLabelVisibility(boolean enabled){
		pageNumberLabel.setVisible(enabled);
	}
}
