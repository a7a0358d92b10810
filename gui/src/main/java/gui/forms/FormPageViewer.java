/*
 * Single-page form model: next finishes the form and previous does nothing.
 */
package gui.forms;

import javax.swing.JFrame;

public abstract class FormPageViewer extends FormModel {
	
	public FormPageViewer(JFrame parent){
		super(parent);
	}
	
	public void nextPage(){
		this.finish();
	}
	
	public void previousPage(){
		//Do Nothing
	}
}
