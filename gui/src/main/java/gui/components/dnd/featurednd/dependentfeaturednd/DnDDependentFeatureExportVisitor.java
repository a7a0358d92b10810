package gui.components.dnd.featurednd.dependentfeaturednd;

import gui.components.dnd.DnDExportVisitor;
import gui.components.dnd.DnDTransferHandler;
import gui.components.dnd.featurednd.DnDFeatureDataHandler;
import gui.components.map.ControllableMapPane;
import gui.components.trees.categorytree.CategoryTree;

import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.factories.CategoryFactory;

import org.geotools.feature.Feature;

/**
 * A DnDExportVisitor. DnDDependentFeatureExportVisitor provides additional functionality
 * when starting a drag operation from a ControllableMapPane. Category sources
 * are fully supported.
 * 
 */
public class DnDDependentFeatureExportVisitor extends DnDExportVisitor {

	/**
	 * Constructs a new DnDDependentFeatureExportVisitor with the specified
	 * DnDTransferHandler.
	 * 
	 * @param handler The handler which manages this DnDDependentFeatureExportVisitor.
	 */
	public DnDDependentFeatureExportVisitor(final DnDTransferHandler handler) {
		super(handler);
	}
	
	/**{@inheritDoc}*/
	public void visit(CategoryTree tree) {
		Object[] selectedObjects = tree.getSelectedObjects();
		// These selected objects are what marshal receives. Only Features and Categories among
		// them are encoded.
		super.setExportData(selectedObjects);
		// Set the data store of the transfer handler.
		((DnDFeatureDataHandler) super.getTransferHandler().getDataHandler()).setDataStore(
				(CategoryList) tree.getModel().getRoot());
	}
	
	/**{@inheritDoc}*/
	public void visit(ControllableMapPane mapPane) {
		// Only the single selected feature is exported.
		Feature selectedFeature = mapPane.getSelectedFeature().getSelectedFeature();
		// Get the Feature and set it as export data.
		super.setExportData(new Object[] { selectedFeature });
		// Since ControllableMapPanes do not have a concept of a data store, create
		// a new data store for a fixed moment of time by creating a temporary
		// Category object containing the selected Feature.
		Category tempCategory = CategoryFactory.createCategory();
		// The feature must be in the temporary store, because unmarshal resolves feature IDs
		// through findFeature on this store.
		tempCategory.addFeature(selectedFeature);
		CategoryList tempList = new CategoryList();
		tempList.add(tempCategory);
		((DnDFeatureDataHandler) super.getTransferHandler().getDataHandler()).setDataStore(
				tempList);
	}

}
