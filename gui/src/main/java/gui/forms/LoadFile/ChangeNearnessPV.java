/*
 * Shows one loader page in a modal dialog so the user can change the application's nearness
 * distance, starting from the current category list and nearness.
 */
package gui.forms.LoadFile;

import gui.forms.FormPageViewer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import model.ApplicationModel;

public class ChangeNearnessPV extends FormPageViewer {
	private LoaderFormModelPage3 _page;
	private ApplicationModel _applicationModel;
	
	public ChangeNearnessPV(JFrame parent, ApplicationModel model){
		super(parent);
		_applicationModel = model;
	}
	@Override
	protected void setupModel() {
		//Do Nothing
	}

	@Override
	protected void setupGUI() {
		super.getFormPanelContainer().setTitle("Change Nearness");
		
		_page = new LoaderFormModelPage3(this);
		_page.setupNearPanel(_applicationModel.getCategoryList(), _applicationModel.getNearness());
		// The dialog has only this one page, so there is nothing to go back to.
		_page.disablePrevButton();
		super.loadPage(_page);
		
	}

	@Override
	public void cancel() {
		this.stop();
	}

	/**
	 * Reached through nextPage, and relies on setupGUI having created _page before the dialog is
	 * shown.
	 */
	@Override
	public void finish() {
		// A distance of zero or less keeps the dialog open and shows a message; a positive one
		// sets nearness, rebuilds the relations network, then closes.
		if(_page.getDistance() > 0.0){
			_applicationModel.setNearness(_page.getDistance());
			_applicationModel.rebuildRelationsNetwork();
			this.stop();
		}else{
			JOptionPane.showMessageDialog(super.getParentContainer(), "Please specify a distance greater than 0");
		}
	}

}
