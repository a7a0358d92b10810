/*
 * Renames an existing category in a one-page form: it reuses the first creation page, swaps its
 * Next action for Finish, hides the page label, and on finish copies the typed name into the
 * category.
 */
package gui.forms.createcategory;

import gui.forms.FormPageViewer;
import gui.forms.commonactions.FinishAction;

import javax.swing.JFrame;

import model.datastructures.Category;

public class ChangeNamePV extends FormPageViewer {
	private Category _category;
	private CreateCategoryPage1 _page;

	public ChangeNamePV(JFrame parent, Category category) {
		super(parent);
		_category = category;
	}

	protected void setupModel() {
		// Do nothing
	}

	protected void setupGUI() {
		super.getFormPanelContainer().setTitle("Change Category Name");

		_page = new CreateCategoryPage1(this, _category);
		_page.renameFinishNextButton(new FinishAction(this));
		_page.setPageLabelVisibility(false);

		super.loadPage(_page);
	}

	public void cancel() {
		stop();
	}

	public void finish() {
		// The name is written only here, so cancelling leaves the category's name unchanged.
		_category.setName(_page.getCategoryName());
		stop();
	}
}
