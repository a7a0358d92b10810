/*
 * Stand-in for GeoTools 2.x org.geotools.filter.GeometryDistanceFilter (stubs/, see README): the
 * "within distance" (DWITHIN) test between the left and right geometry expressions.
 */
package org.geotools.filter;

import com.vividsolutions.jts.geom.Geometry;

import org.geotools.feature.Feature;

public class GeometryDistanceFilter implements Filter {

    private Expression _left;

    private Expression _right;

    private double _distance;

    GeometryDistanceFilter() {
    }

    public void addLeftGeometry(Expression left) throws IllegalFilterException {
        _left = left;
    }

    public void addRightGeometry(Expression right) throws IllegalFilterException {
        _right = right;
    }

    public void setDistance(double distance) throws IllegalFilterException {
        _distance = distance;
    }

    public boolean contains(Feature feature) {
        Geometry left = (Geometry) _left.getValue(feature);
        Geometry right = (Geometry) _right.getValue(feature);
        return left != null && right != null && left.isWithinDistance(right, _distance);
    }
}
