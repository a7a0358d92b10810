/*
 * Shows a category's name in a text field loaded from a form file, with Next and Cancel buttons
 * bound to the model's actions. Its text is read back through getCategoryName. A key listener on
 * the field and both buttons turns Enter into a model call, so the page works from the keyboard.
 * Callers may swap the Next action, as the rename form does to make it a Finish button.
 */
package gui.forms.createcategory;

import com.jeta.forms.components.panel.FormPanel;

import gui.forms.FormModel;
import gui.forms.FormPage;
import gui.forms.commonactions.CancelAction;
import gui.forms.commonactions.NextPageAction;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import model.datastructures.Category;

public class CreateCategoryPage1 extends FormPage implements KeyListener {
	private static final int WIDTH = 325;
	private static final int HEIGHT = 300;
	private static final String FORM_PANEL_NAME = "CreateCategoryForm/Page1.jfrm";

	private Category _category;
	private JTextField _categoryName;
	private JButton _nextButton;
	private JButton _cancelButton;

	/**
	 * Construct a new instance of CreateCategoryPage1
	 * 
	 * @param model -
	 *            The model for this form
	 * @param category -
	 *            The category whose name is shown
	 */
	public CreateCategoryPage1(FormModel model, Category category) {
		super(new FormPanel(FORM_PANEL_NAME), model, WIDTH, HEIGHT);
		_category = category;
		// setupGUI reads _category, so it must run after the field is set.
		setupGUI();
	}

	protected void setupGUI() {
		FormPanel pagePanel = (FormPanel) super.getPagePanel();

		_categoryName = pagePanel.getTextField(CreateCategoryNames.ID__CATEGORYNAME);
		_nextButton = (JButton) pagePanel.getButton(CreateCategoryNames.ID__NEXTBUTTON);
		_cancelButton = (JButton) pagePanel.getButton(CreateCategoryNames.ID__CANCELBUTTON);

		// Prefilling with the current name lets the rename form show the old name for editing.
		_categoryName.setText(_category.getName());
		_cancelButton.addKeyListener(this);
		_categoryName.addKeyListener(this);
		_nextButton.addKeyListener(this);
		
		// setAction also takes the button's text from the action, so the label becomes the
		// action's name.
		_nextButton.setAction(new NextPageAction(super.getFormModel()));
		_cancelButton.setAction(new CancelAction(super.getFormModel()));
		
		super.setPageNumberLabel((JLabel)pagePanel.getComponentByName(CreateCategoryNames.ID__NUMBERLABEL));
	}

	/**
	 * Returns a String representing the category name
	 * 
	 * @return String with the category name
	 */
	public String getCategoryName() {
		return _categoryName.getText();
	}

	/**
	 * Enter on Cancel cancels; Enter in the text field or on Next calls nextPage on the model
	 * directly, not the button's action, so swapping the action does not change what Enter does.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (_nextButton.hasFocus())
				super.getFormModel().nextPage();
			else
				if (_cancelButton.hasFocus())
					super.getFormModel().cancel();
				else
					super.getFormModel().nextPage();
		}
	}

	public void keyReleased(KeyEvent arg0) {
	}

	public void keyTyped(KeyEvent arg0) {
	}
	
	/**
	 * Replacing the action relabels the button, e.g. "Next >" becomes "Finish".
	 */
	public void renameFinishNextButton(AbstractAction newName) {
		_nextButton.setAction(newName);
	}
	
	public void disablePrevButton() {
		
	}
}
