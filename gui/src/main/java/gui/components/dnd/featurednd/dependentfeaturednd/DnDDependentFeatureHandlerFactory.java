package gui.components.dnd.featurednd.dependentfeaturednd;

import gui.components.dnd.DnDHandlerFactory;
import gui.components.dnd.DnDTransferHandler;
import gui.components.dnd.featurednd.DnDFeatureDataHandler;

/**
 * A DnDHandlerFactory. DnDDependentFeatureHandlerFactory produces a DnDTransferHandler loaded
 * with DnDFeatureDataHandler, DnDDependentFeatureExportVisitor, DnDDependentFeatureImportVisitor,
 * DnDDependentFeatureCanImportVisitor and DnDDependentFeatureExportDoneVisitor objects.
 * 
 */
public class DnDDependentFeatureHandlerFactory extends DnDHandlerFactory {

	/**
	 * Creates a DnDTransferHandler loaded with the dependent feature visitors.
	 * 
	 * @return The new DnDTransferHandler.
	 */
	public static DnDTransferHandler createDnDHandler() {
		// Creates a handler.
		DnDTransferHandler handler = new DnDTransferHandler();

		// Every visitor shares this handler. The export visitors cast getDataHandler() to
		// DnDFeatureDataHandler, so the data handler passed here must stay of that type.
		handler.setDnDVisitors(new DnDDependentFeatureExportVisitor(handler), 
				new DnDDependentFeatureImportVisitor(handler),
				new DnDDependentFeatureCanImportVisitor(handler),
				new DnDDependentFeatureExportDoneVisitor(handler),
				new DnDFeatureDataHandler());
		
		return handler;
	}
}
