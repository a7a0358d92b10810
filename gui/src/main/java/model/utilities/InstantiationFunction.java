package model.utilities;

import com.vividsolutions.jts.geom.Coordinate;

import model.datacollections.ReasoningFeatureRelationList;
import model.datastructures.RelativeFeature;
import model.datastructures.Relevance;

import orbital.logic.functor.Function;

import teltelix.datacollections.AbstractReasoningRelationCollection;
import teltelix.datacollections.ReasoningObjectList;

/**
 * An objective function for a qualitative feature as the required input of the hill-climbing algorithm.
 * 
 */
public class InstantiationFunction implements Function {
	
	private RelativeFeature _qualitativeFeature;
	private QueryProcessor _queryProcessor;
	private ReasoningObjectList _objectList;
	
	public InstantiationFunction(ReasoningObjectList objectList, AbstractReasoningRelationCollection relationList) {
		_queryProcessor=new QueryProcessor();
		_queryProcessor.setReasoningObjectsList(objectList);
		_queryProcessor.setReasoningRelationNetwork(relationList);
	}
	
	public void setQualitativeFeature(RelativeFeature feature) {
		_qualitativeFeature=feature;
	}
	
	public QueryProcessor getQueryProcessor() {
		return _queryProcessor;
	}
	
	/**
	 * Moves the qualitative feature to the given state, rebuilds its relations and
	 * returns its relevance to its defining query.
	 *  
	 * @see orbital.logic.functor.Function#apply(java.lang.Object)
	 */
	public Object apply(Object node) {
		State state=(State)node;
		Relevance relevance;
		
		// Relations involving the feature are dropped before it moves and rebuilt afterwards. This
		// makes the query see relations for the new position, not the previous one.
		resetRelationsNetwork();
		
		// This changes the feature's geometry in place, so after every call the feature sits at
		// the last state evaluated. The geometry is told of the move, so that spatial tests do not
		// use its cached envelope of the old place.
		_qualitativeFeature.getFeature().getDefaultGeometry().getCoordinate().setCoordinate(new Coordinate(state.getX(), state.getY()));
		_qualitativeFeature.getFeature().getDefaultGeometry().geometryChanged();
		rebuildRelationNetwork();
		_queryProcessor.processQuery(_qualitativeFeature.getDefiningQuery());
		// The relevance map must hold an entry for the feature. HillClimbingAlgorithm casts the
		// returned value back to Double.
		relevance=(Relevance)_queryProcessor.getRelevanceMap().get(_qualitativeFeature.getFeature());

		return new Double(relevance.getValue());
	}
	
	
	
	// Re-creates the missing relations between the reasoning objects.
	private void rebuildRelationNetwork() {
		ReasoningObjectList olist=_queryProcessor.getReasoningObjectsList();
		ReasoningFeatureRelationList rlist=(ReasoningFeatureRelationList)_queryProcessor.getReasoningRelationNetwork();
		
		rlist.getRelationFactory().ensureCompleteRelationNetwork(olist, rlist);
	}
	
	private void resetRelationsNetwork() {
		ReasoningFeatureRelationList rlist=(ReasoningFeatureRelationList)_queryProcessor.getReasoningRelationNetwork();
		rlist.removeRelationsContaining(_qualitativeFeature);
	}

}
