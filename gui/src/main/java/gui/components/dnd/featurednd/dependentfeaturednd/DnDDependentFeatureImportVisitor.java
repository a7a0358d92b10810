package gui.components.dnd.featurednd.dependentfeaturednd;

import gui.components.dnd.DnDImportVisitor;
import gui.components.dnd.DnDTransferHandler;
import gui.components.map.ControllableMapPane;
import gui.components.trees.categorytree.CategoryTree;
import gui.components.trees.relativefeaturetree.RelativeFeatureTree;
import gui.components.trees.relativefeaturetree.RelativeFeatureTreeNode;

import model.datastructures.Condition;
import model.datastructures.Query;
import model.datastructures.QueryObject;

import org.geotools.feature.Feature;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureIterator;

/**
 * A DnDImportVisitor. DnDDependentFeatureImportVisitor provides additional 
 * functionality when dropping a FeatureCollection object from a
 * ControllableMapPane into a RelativeFeatureTree. 
 * 
 */
public class DnDDependentFeatureImportVisitor extends DnDImportVisitor {

	/**
	 * Constructs a new DnDDependentFeatureImportVisitor with the specified
	 * DnDTransferHandler.
	 * 
	 * @param handler The handler which manages this DnDDependentFeatureImportVisitor.
	 */
	public DnDDependentFeatureImportVisitor(final DnDTransferHandler handler) {
		super(handler);
	}
	
	/**{@inheritDoc}*/
	public void visit(final CategoryTree component) {
		// Drops on a CategoryTree or a map pane report success without changing anything.
		super.setStatusFlag(true);
	}
	
	/**{@inheritDoc}*/
	public void visit(final ControllableMapPane mapPane) {
		super.setStatusFlag(true);
	}

	/**{@inheritDoc}*/
	public void visit(RelativeFeatureTree tree) {
		// Get the query.
		Query query = (Query)((RelativeFeatureTreeNode) tree.getModel().getRoot())
				.getUserObject();
		// Get data from the Drag and Drop operation.
		FeatureCollection features = (FeatureCollection) super.getImportData();
		// For each dropped Feature, add it to the QueryObject model.
		FeatureIterator featureIterator = features.features();
		// One Condition is added per dropped Feature, all with the query's current subject. An
		// empty collection adds none but still rebuilds the tree and reports success.
		while (featureIterator.hasNext()) {
			// Get a Feature.
			Feature nextFeature = featureIterator.next();
			// Create a QueryObject for the Feature.
			QueryObject object = new QueryObject();
			object.setObject(nextFeature);
			// Create a new Condition where the subject is the query's current
			// subject and the object is the QueryObject created above.
			Condition newCondition = new Condition();
			// The subject is read on each pass, so every condition takes whatever subject the
			// query has at that moment.
			newCondition.setSubject(query.getSubject());
			newCondition.setObject(object);
			query.addCondition(newCondition);
		}
		// Build and set the model so it shows the new conditions.
		tree.buildAndSetModel();
		// Set the import status to true.
		super.setStatusFlag(true);
	}

}
