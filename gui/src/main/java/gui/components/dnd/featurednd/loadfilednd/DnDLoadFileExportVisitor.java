package gui.components.dnd.featurednd.loadfilednd;

import gui.components.dnd.DnDExportVisitor;
import gui.components.dnd.DnDTransferHandler;
import gui.components.dnd.featurednd.DnDFeatureDataHandler;
import gui.components.trees.categorytree.CategoryTree;

import model.datacollections.CategoryList;

/**
 * A DnDExportVisitor. DnDLoadFileExportVisitor is used for exporting Features 
 * and Categories.
 * 
 */
public class DnDLoadFileExportVisitor extends DnDExportVisitor {

	/**
	 * Constructs a new DnDLoadFileExportVisitor with the specified
	 * DnDTransferHandler.
	 * 
	 * @param handler The handler which manages this DnDLoadFileExportVisitor.
	 */
	public DnDLoadFileExportVisitor(final DnDTransferHandler handler) {
		super(handler);
	}
	
	/**{@inheritDoc}*/
	public void visit(CategoryTree tree) {
		Object[] selectedObjects = tree.getSelectedObjects();
		// The tree's root CategoryList becomes the data store, so IDs marshaled from this
		// selection are resolved against the same tree on drop.
		super.setExportData(selectedObjects);
		// Set the data store of the transfer handler.
		((DnDFeatureDataHandler) super.getTransferHandler().getDataHandler()).setDataStore(
				(CategoryList) tree.getModel().getRoot());
	}

}
