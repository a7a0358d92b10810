/*
 * Wraps a GeoTools feature in a ReasoningObject subclass and hands back the same reference from
 * getFeature.
 */
package model.datastructures;

import org.geotools.feature.Feature;

import teltelix.datastructures.ReasoningObject;

public class ReasoningFeature extends ReasoningObject {

	private Feature _feature;
	
	/**
	 * Leaves the feature null, so getFeature returns null for objects built this way.
	 */
	public ReasoningFeature() {
	}
	
	public ReasoningFeature(Feature feature) {
		_feature = feature;
	}
	
	public Feature getFeature() {
		return _feature;
	}
	
}
