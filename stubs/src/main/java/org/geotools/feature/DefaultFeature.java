/*
 * Stand-in for GeoTools 2.x org.geotools.feature.DefaultFeature (stubs/, see README): the feature
 * that FeatureType.create builds. Equality is identity, so a feature stays the same map key while
 * its geometry moves.
 */
package org.geotools.feature;

import com.vividsolutions.jts.geom.Geometry;

class DefaultFeature implements Feature {

    private final FeatureType _type;

    private final Object[] _values;

    private final String _id;

    DefaultFeature(FeatureType type, Object[] values, String id) {
        _type = type;
        _values = values;
        _id = id;
    }

    public String getID() {
        return _id;
    }

    public Object getAttribute(String name) {
        int index = _type.find(name);
        return index < 0 ? null : _values[index];
    }

    public Object getAttribute(int index) {
        return _values[index];
    }

    public void setAttribute(String name, Object value) throws IllegalAttributeException {
        int index = _type.find(name);
        if (index < 0) {
            throw new IllegalAttributeException("No attribute " + name + " in " + _type.getTypeName());
        }
        _type.check(index, value);
        _values[index] = value;
    }

    public Geometry getDefaultGeometry() {
        int index = _type.getDefaultGeometryIndex();
        return index < 0 ? null : (Geometry) _values[index];
    }

    public FeatureType getFeatureType() {
        return _type;
    }

    public String toString() {
        return _type.getTypeName() + "." + _id;
    }
}
