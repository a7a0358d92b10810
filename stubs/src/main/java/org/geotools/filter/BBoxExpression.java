/*
 * Stand-in for GeoTools 2.x org.geotools.filter.BBoxExpression (stubs/, see README): the
 * rectangle of an envelope, as a JTS geometry.
 */
package org.geotools.filter;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;

import org.geotools.feature.Feature;

public class BBoxExpression implements Expression {

    private final Geometry _box;

    BBoxExpression(Envelope envelope) {
        _box = new GeometryFactory().toGeometry(envelope);
    }

    public Object getValue(Feature feature) {
        return _box;
    }
}
