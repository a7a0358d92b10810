/*
 * Edits an existing category's style in a one-page form whose style page starts from the
 * category's current style, and writes the page's new style back only when the form finishes.
 */
package gui.forms.createcategory;

import gui.forms.FormPageViewer;

import javax.swing.JFrame;

import model.datastructures.Category;

public class ChangeStylePV extends FormPageViewer {
	private Category _category;
	private CreateCategoryPage2 _page;

	public ChangeStylePV(JFrame parent, Category category) {
		super(parent);
		_category = category;
	}

	protected void setupModel() {
		// Do nothing
	}

	protected void setupGUI() {
		super.getFormPanelContainer().setTitle("Change Category Style");

		_page = new CreateCategoryPage2(this, _category.getCategoryStyle()
				.getStyle());
		_page.disablePrevButton();
		_page.setPageLabelVisibility(false);

		super.loadPage(_page);
	}

	public void cancel() {
		stop();
	}

	public void finish() {
		// createStyle builds a fresh style from the page controls, and only finish installs it, so
		// cancelling leaves the old style untouched.
		_category.getCategoryStyle().setStyle(_page.createStyle());
		stop();
	}
}
