package gui.components.dnd.featurednd.loadfilednd;

import gui.components.dnd.DnDImportVisitor;
import gui.components.dnd.DnDTransferHandler;
import gui.components.trees.categorytree.CategoryTree;

import java.awt.MouseInfo;
import java.awt.Point;

import model.datacollections.CategoryList;
import model.datastructures.Category;

import org.geotools.feature.FeatureCollection;

/**
 * A DnDImportVisitor. DnDLoadFileImportVisitor provides additional functionality
 * when dropping a Feature onto a CategoryTree. 
 * 
 */
public class DnDLoadFileImportVisitor extends DnDImportVisitor {

	/**
	 * Constructs a new DnDLoadFileImportVisitor with the specified
	 * DnDTransferHandler.
	 * 
	 * @param handler The handler which manages this DnDLoadFileImportVisitor.
	 */
	public DnDLoadFileImportVisitor(final DnDTransferHandler handler) {
		super(handler);
	}

	/**{@inheritDoc}*/
	public void visit(CategoryTree tree) {
		// The registration details for this tree pick the import mode. A mode other than normal or
		// artificial leaves the status flag untouched.
		int[] details = super.getTransferHandler().getRegistrationDetails(tree);
		// If the above results return a Feature import operation, modify the
		// CategoryTree's model by adding the Features to the target Category.
		if (details[DnDLoadFileConstants.IMPORT_MODE_INDEX] == 
			DnDLoadFileConstants.NORMAL_IMPORT) {
			// Get the destination category.
			Category targetCategory = getSelectedCategory(tree);
			// If the destination category does not exist, set the import status
			// to false and return.
			if (targetCategory == null) {
				// A null target only happens when the tree has no categories at all. The drop then
				// fails and nothing is added.
				super.setStatusFlag(false);
				return;
			}
			FeatureCollection features = (FeatureCollection) super.getImportData();
			// Add the features to the specified node.
			targetCategory.addFeatures(features);
			// Set the import status to true.
			super.setStatusFlag(true);
		}
		else if (details[DnDLoadFileConstants.IMPORT_MODE_INDEX] ==
			DnDLoadFileConstants.ARTIFICIAL_IMPORT) {
			// An artificial import adds nothing but still reports success.
			super.setStatusFlag(true);
		}
	}
	
	/**
	 * Retrieves the selected category from the CategoryTree.
	 * 
	 * @param targetTree The tree to parse.
	 * 
	 * @return The Category which is the target of the drop operation. If
	 * the return value is null, then the Category does not exist.
	 */
	private Category getSelectedCategory(final CategoryTree targetTree) {
		// Get the current mouse pointer location.
		Point mouseLocation = MouseInfo.getPointerInfo().getLocation();
		// Get the location of the CategoryTree.
		int treeX = (int) targetTree.getLocationOnScreen().getX();
		// Subtracting the tree's screen position from the pointer gives tree-relative coordinates.
		// A pointer at (500, 300) with the tree at (400, 200) looks up (100, 100).
		int treeY = (int) targetTree.getLocationOnScreen().getY();
		// Get the target Category under the pointer.
		Category targetCategory = targetTree.getCategory(
				(int) mouseLocation.getX() - treeX, 
				(int) mouseLocation.getY() - treeY);
		// It is possible that the drop may have occurred outside of the nodes
		// of the tree, but still within the bounds of the tree (white space).
		// This means that the target node may be null. Therefore, the target
		// node becomes the last node on the tree.
		if (targetCategory == null) {
			// Get the last category in the CategoryTree list.
			CategoryList data = (CategoryList) targetTree.getModel().getRoot();
			int size = data.size();
			// If the size of the CategoryList is 0, then there are no
			// categories. Therefore, return null.
			if (size == 0) {
				return null;
			}
			// A drop on empty space inside the tree goes to the last category. With three
			// categories that is index 2.
			targetCategory = (Category) data.get(size - 1);
			
		}
		return targetCategory;
	}
}
