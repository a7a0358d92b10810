package gui;

import gui.components.map.ViewMap;

import model.datastructures.View;
import model.listeners.ViewListEvent;
import model.listeners.ViewListListener;

/**
 * Opens a map window on the desktop for view list events that add a view and ignores all other
 * operations.
 */
public class ViewController implements ViewListListener {
	
	private TreeSapGISApplication _gui;

	public ViewController(TreeSapGISApplication gui) {		
		_gui = gui;
	}
	
	public void viewListChanged(ViewListEvent event) {
				
		View view = event.getObject();
		
		if(event.getOperation() == ViewListEvent.VIEW_ADDED) {			
			try {
				createMapInternalFrame(view);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void createMapInternalFrame(View view) throws Exception {		
		 new ViewMap(_gui.getDesktop(), view);
	}
}
