package gui.components.dnd.featurednd.loadfilednd;

import gui.components.dnd.DnDExportDone;
import gui.components.dnd.DnDTransferHandler;
import gui.components.trees.categorytree.CategoryTree;

import java.util.Arrays;

import model.datacollections.CategoryList;

import org.geotools.feature.FeatureCollection;

/**
 * A DnDExportDone. DnDLoadFileExportDoneVisitor is used for removing Categories
 * and Features when the move operator is used.
 * 
 */
public class DnDLoadFileExportDoneVisitor extends DnDExportDone {
	
	/**
	 * Constructs a new DnDLoadFileExportDoneVisitor with the specified
	 * DnDTransferHandler.
	 * 
	 * @param handler The handler which manages this DnDLoadFileExportDoneVisitor.
	 */
	public DnDLoadFileExportDoneVisitor(final DnDTransferHandler handler) {
		super(handler);
	}
	
	/**{@inheritDoc}*/
	public void visit(CategoryTree tree) {
		// Check to see if the import was successful.
		if (!super.getTransferHandler().getImportSuccessful()) {
			// A failed or refused drop leaves the source tree unchanged in every mode.
			return;
		}
		// Get the DnD details stored in the transfer handler.
		int[] details = super.getTransferHandler().getRegistrationDetails(tree);
		// If the above results return a Category copy operation, simply 
		// return without losing Categories and Features in the source JTree.
		if (details[DnDLoadFileConstants.EXPORT_MODE_INDEX] == 
			DnDLoadFileConstants.COPY_EXPORT) {
			return;
		}
		// Otherwise, if the above results return a Move operation, remove the
		// Categories and Features from the source tree.
		else if (details[DnDLoadFileConstants.EXPORT_MODE_INDEX] == 
				DnDLoadFileConstants.MOVE_EXPORT) {
			// Only a move removes data. The exported data must be a FeatureCollection here, and
			// its elements are removed from this tree's root list. Modes other than copy or move
			// do nothing.
			CategoryList data = (CategoryList) tree.getModel().getRoot();
			FeatureCollection features = (FeatureCollection) super.getExportedData();
			data.removeAllCategoriesAndFeatures(Arrays.asList(features.toArray()));
		}
	}
}
