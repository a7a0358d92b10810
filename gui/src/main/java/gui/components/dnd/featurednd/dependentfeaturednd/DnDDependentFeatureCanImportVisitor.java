package gui.components.dnd.featurednd.dependentfeaturednd;

import gui.components.dnd.DnDCanImportVisitor;
import gui.components.dnd.DnDTransferHandler;
import gui.components.map.ControllableMapPane;
import gui.components.trees.categorytree.CategoryTree;
import gui.components.trees.relativefeaturetree.RelativeFeatureTree;

/**
 * A DnDCanImportVisitor. DnDDependentFeatureCanImportVisitor only accepts
 * drops onto a RelativeFeatureTree and rejects drops onto a CategoryTree or
 * a ControllableMapPane.
 * 
 */
public class DnDDependentFeatureCanImportVisitor 
		extends DnDCanImportVisitor {

	/**
	 * Constructs a new DnDDependentFeatureCanImportVisitor with the specified
	 * DnDTransferHandler.
	 * 
	 * @param handler The handler which manages this DnDDependentFeatureCanImportVisitor.
	 */
	public DnDDependentFeatureCanImportVisitor(final DnDTransferHandler handler) {
		super(handler);
	}
	
	/**{@inheritDoc}*/
	public void visit(final CategoryTree component) {
		// Drops onto a CategoryTree are refused whatever was dragged.
		super.setCanImportFlag(false);
	}
	
	/**{@inheritDoc}*/
	public void visit(final ControllableMapPane mapPane) {
		super.setCanImportFlag(false);
	}

	/**{@inheritDoc}*/
	public void visit(RelativeFeatureTree tree) {
		// Only a RelativeFeatureTree accepts. Its import visitor turns the dropped features into
		// query conditions.
		super.setCanImportFlag(true);
	}
	
}
