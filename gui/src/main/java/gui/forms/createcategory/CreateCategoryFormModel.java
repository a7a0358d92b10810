/*
 * Runs a two-page form that builds a new category. setupModel makes a blank category, setupGUI
 * builds the name page and the style page from it and shows the first, and next and back switch
 * between them. Finish copies the name and style into the category and adds it to the list.
 */
package gui.forms.createcategory;

import gui.forms.FormModel;

import javax.swing.JFrame;

import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.factories.CategoryFactory;

public class CreateCategoryFormModel extends FormModel {
	private CategoryList _data;
	private Category _newCategory;
	private CreateCategoryPage1 _page1;
	private CreateCategoryPage2 _page2;

	public CreateCategoryFormModel(JFrame parent, CategoryList data) {
		super(parent);
		_data = data;
	}

	protected void setupModel() {
		_newCategory = CategoryFactory.createCategory();
	}

	/**
	 * Both pages read _newCategory, so setupModel must have run before this.
	 */
	protected void setupGUI() {
		super.getFormPanelContainer().setTitle("Create New Category");

		_page1 = new CreateCategoryPage1(this, _newCategory);
		_page2 = new CreateCategoryPage2(this, _newCategory
				.getCategoryStyle().getStyle());

		super.loadPage(_page1);
	}

	public void cancel() {
		stop();
	}

	public void finish() {
		createCategory();
		stop();
	}

	/**
	 * Only page 1 moves forward; on page 2 the call does nothing.
	 */
	public void nextPage() {
		if (super.getCurrentPage() == _page1) {
			super.loadPage(_page2);
		}
	}

	public void previousPage() {
		if (super.getCurrentPage() == _page2) {
			super.loadPage(_page1);
		}
	}

	private void createCategory() {
		_newCategory.setName(_page1.getCategoryName());
		_newCategory.getCategoryStyle().setStyle(_page2.createStyle());
		// Only finish adds the category; cancel just stops, so the list gets no half-made
		// category.
		_data.add(_newCategory);
	}
}
