/*
 * Stand-in for GeoTools 2.x org.geotools.filter.FilterFactory (stubs/, see README).
 */
package org.geotools.filter;

import com.vividsolutions.jts.geom.Envelope;

import org.geotools.feature.FeatureType;

public interface FilterFactory {

    /** GEOMETRY_DWITHIN, the one filter type served here. */
    short GEOMETRY_DWITHIN = 24;

    GeometryDistanceFilter createGeometryDistanceFilter(short filterType) throws IllegalFilterException;

    BBoxExpression createBBoxExpression(Envelope envelope) throws IllegalFilterException;

    Expression createAttributeExpression(FeatureType schema, String attributePath) throws IllegalFilterException;
}
