/*
 * Stand-in for GeoTools 2.x org.geotools.filter.FilterFactoryImpl (stubs/, see README).
 */
package org.geotools.filter;

import com.vividsolutions.jts.geom.Envelope;

import org.geotools.feature.FeatureType;

/**
 * Distance filters accept only GEOMETRY_DWITHIN, where GeoTools also accepts GEOMETRY_BEYOND; any
 * other type throws.
 */
public class FilterFactoryImpl implements FilterFactory {

    public GeometryDistanceFilter createGeometryDistanceFilter(short filterType) throws IllegalFilterException {
        if (filterType != GEOMETRY_DWITHIN) {
            throw new IllegalFilterException("Only GEOMETRY_DWITHIN is served, not " + filterType);
        }
        return new GeometryDistanceFilter();
    }

    public BBoxExpression createBBoxExpression(Envelope envelope) throws IllegalFilterException {
        return new BBoxExpression(envelope);
    }

    public Expression createAttributeExpression(FeatureType schema, String attributePath) throws IllegalFilterException {
        return new AttributeExpressionImpl(schema, attributePath);
    }
}
