package gui;

import model.ApplicationModel;

/**
 * Creates the main application window and builds it on the given model.
 * 
 */
public class SwingRunnerThread implements Runnable{
	
	private ApplicationModel _model;
	
	public SwingRunnerThread(ApplicationModel model){ _model = model; }
	
	/**
	 * Registers the frame before build, so getApplication is already set while the UI is built.
	 */
	public void run() {			
		
			TreeSapGISApplication mainApplication = new TreeSapGISApplication();
			
			GUIConstants.setApplication(mainApplication);
			
			mainApplication.build(_model);
	}
}
