package gui.forms;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * The FormModel contains the panel that is loaded onto the JFrame when the
 * FormWizard is run. It handles button actions ie. next page, previous page
 * and cancel. It contains the FormPage object that contains the current page
 * panel.
 */
public abstract class FormModel {

	// The frame that owns the form dialog
	private JFrame _parentContainer;

	// Current page shown in the form
	private FormPage _currentPage;

	// The dialog the pages are loaded into
	private JDialog _formPanelContainer;

	// Constructor
	public FormModel(JFrame parent) {
		// The dialog is owned by the parent frame, so it stays tied to that window and is
		// positioned relative to it in loadPage.
		_parentContainer = parent;
		_formPanelContainer = new JDialog(_parentContainer);
		_formPanelContainer.getContentPane().setLayout(new BorderLayout());
		// Modal: setVisible(true) in run blocks the calling thread until the dialog is hidden or
		// disposed.
		_formPanelContainer.setModal(true);
	}

	// Must implement the following methods in child classes
	protected abstract void setupModel();

	protected abstract void setupGUI();

	/**
	 * Page buttons and Enter-key handlers call these four methods; each subclass decides which
	 * page to load or whether to close.
	 */
	public abstract void cancel();

	public abstract void finish();

	public abstract void nextPage();

	public abstract void previousPage();

	// Gets the JFrame that the FormModel is run in
	public JFrame getParentContainer() {
		return this._parentContainer;
	}

	// Gets the dialog that the page is loaded in
	public JDialog getFormPanelContainer() {
		return this._formPanelContainer;
	}

	// Loads a page into the FormModel
	public void loadPage(FormPage page) {
		// The old panel is removed first so the content pane only ever holds the current page in
		// CENTER.
		if (getCurrentPage() != null)
			this.getFormPanelContainer().getContentPane().remove(getCurrentPage().getPagePanel());

		setCurrentPage(page);
		this.getFormPanelContainer().getContentPane().add(getCurrentPage().getPagePanel(), BorderLayout.CENTER);

		// Center the dialog over the parent window
		int x = this._parentContainer.getX() + this._parentContainer.getWidth() / 2 - page.getWidth() / 2;
		int y = this._parentContainer.getY() + this._parentContainer.getHeight() / 2 - page.getHeight() / 2;
		// If size of window larger than screen start at upper left edge
		x = x < 0 ? 5 : x;
		y = y < 0 ? 5 : y;
		// The dialog takes the page's declared width and height, not the panel's preferred size.
		this.getFormPanelContainer().setBounds(x, y, page.getWidth(), page.getHeight());

		page.getPagePanel().requestFocusInWindow();
		// Validate after the add so the layout includes the new panel.
		getFormPanelContainer().validate();
		getFormPanelContainer().repaint();
	}

	/**
	 * Only records the page and does not change what is displayed; use loadPage for that.
	 */
	public void setCurrentPage(FormPage page) {
		_currentPage = page;
	}

	public FormPage getCurrentPage() {
		return _currentPage;
	}

	// Run the model
	public void run() {
		// setupModel must run first, because pages built in setupGUI are handed the model's data.
		setupModel();
		setupGUI();
		this.getFormPanelContainer().setVisible(true);
		// Because the dialog is modal, this line runs only after the dialog has been closed.
		this.getFormPanelContainer().validate();
	}

	// Stop the model and remove all components
	public void stop() {
		this.getFormPanelContainer().removeAll();
		this.getFormPanelContainer().dispose();
		System.gc();
	}
}
