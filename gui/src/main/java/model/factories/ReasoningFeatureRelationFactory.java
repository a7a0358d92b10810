/*
 * Produces fuzzy proximity relations between pairs of reasoning features from the distance between
 * their geometries. produceRelation measures the distance, and the fuzzy function turns it into
 * one relation type. createRelation then wraps that type in a container cached per type, so
 * relations of the same type share one container.
 */
package model.factories;

import com.vividsolutions.jts.geom.Geometry;

import java.util.AbstractMap;
import java.util.HashMap;

import model.datastructures.ReasoningFeature;

import teltelix.datastructures.FuzzyQPRelation;
import teltelix.datastructures.FuzzyQPRelationTypeContainer;
import teltelix.datastructures.QPRelationType;
import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;
import teltelix.factories.FuzzyQPRelationFactory;
import teltelix.utilities.QPFuzzyFunction;

public class ReasoningFeatureRelationFactory extends FuzzyQPRelationFactory
{
	private AbstractMap _relationContainerMap;
	private QPFuzzyFunction _proximityFunction;

	public ReasoningFeatureRelationFactory()
	{
		_relationContainerMap = new HashMap();
		_proximityFunction = new QPFuzzyFunction();
	}

	/**
	 * Both arguments must be ReasoningFeature, or the casts throw ClassCastException. Intersecting
	 * geometries give 0. Otherwise non-line shapes are reduced to centroids, so two disjoint
	 * squares measure centre to centre, which is larger than the gap between their edges.
	 */
	public double distance(ReasoningObject objectA, ReasoningObject objectB)
	{
		ReasoningFeature reasoningFeatureA = (ReasoningFeature) objectA;
		ReasoningFeature reasoningFeatureB = (ReasoningFeature) objectB;

		if (reasoningFeatureA.getFeature().getDefaultGeometry().intersects(
				reasoningFeatureB.getFeature().getDefaultGeometry())) return 0.0d;

		Geometry objectAGeom = getAppropriateGeometry(reasoningFeatureA.getFeature().getDefaultGeometry());
		Geometry objectBGeom = getAppropriateGeometry(reasoningFeatureB.getFeature().getDefaultGeometry());

		return objectAGeom.distance(objectBGeom);
	}

	/**
	 * A Point's centroid is the point itself. Only LineString and MultiLineString keep their full
	 * shape, and polygons become centroids.
	 */
	private Geometry getAppropriateGeometry(Geometry geometry)
	{
		if (geometry.getGeometryType().equals("Point"))
		{
			return geometry.getCentroid();
		} else if (geometry.getGeometryType().equals("LineString")
				|| geometry.getGeometryType().equals("MultiLineString"))
		{
			return geometry;
		}
		return geometry.getCentroid();
	}
	public ReasoningRelation produceRelation(ReasoningObject objectA, ReasoningObject objectB)
	{
		double distance = distance(objectA, objectB);

		QPRelationType[] relationTypes = new QPRelationType[1];
		relationTypes[0] = (QPRelationType) _proximityFunction.transformProximityValue(distance);

		return createRelation(objectA, objectB, relationTypes);
	}
	/**
	 * Only relationTypes[0] is the cache key, so a later array with the same first type reuses the
	 * container built from the first array. An empty array throws ArrayIndexOutOfBoundsException.
	 */
	public ReasoningRelation createRelation(ReasoningObject objectA, ReasoningObject objectB, QPRelationType[] relationTypes)
	{
		FuzzyQPRelationTypeContainer container = (FuzzyQPRelationTypeContainer) _relationContainerMap
				.get(relationTypes[0]);

		if (container == null)
		{
			container = new FuzzyQPRelationTypeContainer(relationTypes);

			_relationContainerMap.put(relationTypes[0], container);

		}

		return new FuzzyQPRelation(objectA, objectB, container);
	}
	/**
	 * Returns the same instance that produceRelation uses, not a copy.
	 */
	public QPFuzzyFunction getQPFuzzyFunction()
	{
		return _proximityFunction;
	}
}
