package gui.components.dnd.featurednd.dependentfeaturednd;

import gui.components.dnd.DnDExportDone;
import gui.components.dnd.DnDTransferHandler;
import gui.components.map.ControllableMapPane;
import gui.components.trees.categorytree.CategoryTree;

/**
 * A DnDExportDone. DnDDependentFeatureExportDoneVisitor provides additional 
 * functionality performed when an export is complete.
 * 
 */
public class DnDDependentFeatureExportDoneVisitor extends DnDExportDone {
	
	/**
	 * Constructs a new DnDDependentFeatureExportDoneVisitor with the specified
	 * DnDTransferHandler.
	 * 
	 * @param handler The handler which manages this DnDDependentFeatureExportDoneVisitor.
	 */
	public DnDDependentFeatureExportDoneVisitor(final DnDTransferHandler handler) {
		// Both visits below do nothing, so the source component is never changed after an export,
		// in any mode.
		super(handler);
	}
	
	/**{@inheritDoc}*/
	public void visit(final CategoryTree component) {
	}
	
	/**{@inheritDoc}*/
	public void visit(final ControllableMapPane mapPane) {
	}
	
}
