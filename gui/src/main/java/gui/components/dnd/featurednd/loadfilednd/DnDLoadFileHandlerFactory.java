package gui.components.dnd.featurednd.loadfilednd;

import gui.components.dnd.DnDHandlerFactory;
import gui.components.dnd.DnDTransferHandler;
import gui.components.dnd.featurednd.DnDFeatureDataHandler;

/**
 * A DnDHandlerFactory. DnDLoadFileHandlerFactory produces a DnDTransferHandler loaded
 * with DnDFeatureDataHandler, DnDLoadFileExportVisitor, DnDLoadFileCanImportVisitor,
 * DnDLoadFileExportDoneVisitor, DnDLoadFileImportVisitor objects.
 * 
 */
public class DnDLoadFileHandlerFactory extends DnDHandlerFactory {

	/**
	 * Creates a DnDTransferHandler loaded with the load file visitors.
	 * 
	 * @return The new DnDTransferHandler.
	 */
	public static DnDTransferHandler createDnDHandler() {
		// Creates a handler.
		DnDTransferHandler handler = new DnDTransferHandler();

		// Every visitor shares this handler. The export visitor casts getDataHandler() to
		// DnDFeatureDataHandler, so the data handler passed here must stay of that type.
		handler.setDnDVisitors(new DnDLoadFileExportVisitor(handler), 
				new DnDLoadFileImportVisitor(handler),
				new DnDLoadFileCanImportVisitor(handler),
				new DnDLoadFileExportDoneVisitor(handler),
				new DnDFeatureDataHandler());
		
		return handler;
	}
}
