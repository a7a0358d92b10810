package gui.components.dnd.featurednd.loadfilednd;

import gui.components.dnd.DnDCanImportVisitor;
import gui.components.dnd.DnDTransferHandler;
import gui.components.trees.categorytree.CategoryTree;

/**
 * A DnDCanImportVisitor. DnDLoadFileCanImportVisitor accepts drops onto a
 * CategoryTree only when the drag started from a different component.
 * 
 */
public class DnDLoadFileCanImportVisitor extends DnDCanImportVisitor {
	
	/**
	 * Constructs a new DnDLoadFileCanImportVisitor with the specified
	 * DnDTransferHandler.
	 * 
	 * @param handler The handler which manages this DnDLoadFileCanImportVisitor.
	 */
	public DnDLoadFileCanImportVisitor(final DnDTransferHandler handler) {
		super(handler);
	}

	/**{@inheritDoc}*/
	public void visit(final CategoryTree component) {
		// Check if the source and the destination are the same. Drops
		// within the same tree are rejected.
		if (super.getTransferHandler().getDragSource() != component) {
			// Compared by reference, so any other component instance counts as a different source.
			super.setCanImportFlag(true);
		}
		else {
			super.setCanImportFlag(false);
		}
	}
}
