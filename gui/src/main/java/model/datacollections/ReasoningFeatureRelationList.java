/*
 * Keeps a relation map in step with a ReasoningFeatureList: whenever that list reports a change,
 * the factory held here is asked to complete the relation network between the list's objects
 * inside this map.
 */
package model.datacollections;

import model.factories.ReasoningFeatureRelationFactory;
import model.listeners.ReasoningFeatureListEvent;
import model.listeners.ReasoningFeatureListListener;

import teltelix.datacollections.AbstractReasoningRelationCollection;
import teltelix.datacollections.ReasoningRelationMap;

public class ReasoningFeatureRelationList extends ReasoningRelationMap implements
		AbstractReasoningRelationCollection, ReasoningFeatureListListener {
	
	/**
	 * One factory per map, and getRelationFactory hands out this same instance.
	 */
	ReasoningFeatureRelationFactory _factory = new ReasoningFeatureRelationFactory();

	public void reasoningFeatureListChanged(ReasoningFeatureListEvent event) {
		ReasoningFeatureList objectList = event.getSource();
		_factory.ensureCompleteRelationNetwork(objectList, this);
	}
	public ReasoningFeatureRelationFactory getRelationFactory() {
		return _factory;
	}

}
