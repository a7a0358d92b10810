/*
 * Stand-in for GeoTools 2.x org.geotools.feature.FeatureType (stubs/, see README): a named list of
 * attribute types that creates features. The default geometry is the first attribute whose class is
 * a JTS geometry.
 */
package org.geotools.feature;

import com.vividsolutions.jts.geom.Geometry;

public class FeatureType {

    private static int _createdCount = 0;

    private final AttributeType[] _types;

    private final String _typeName;

    private final int _defaultGeometryIndex;

    FeatureType(AttributeType[] types, String typeName) {
        _types = (AttributeType[]) types.clone();
        _typeName = typeName;
        int geometryIndex = -1;
        for (int i = _types.length - 1; i >= 0; i--) {
            if (Geometry.class.isAssignableFrom(_types[i].getType())) {
                geometryIndex = i;
            }
        }
        _defaultGeometryIndex = geometryIndex;
    }

    public String getTypeName() {
        return _typeName;
    }

    /** The geometry attribute, or null if the type has none. */
    public AttributeType getDefaultGeometry() {
        return _defaultGeometryIndex < 0 ? null : _types[_defaultGeometryIndex];
    }

    /** Creates a feature with a new unique ID. */
    public Feature create(Object[] values) throws IllegalAttributeException {
        synchronized (FeatureType.class) {
            _createdCount++;
            return create(values, _typeName + ".new" + _createdCount);
        }
    }

    /** Creates a feature whose getID() is the given fid. */
    public Feature create(Object[] values, String fid) throws IllegalAttributeException {
        if (values.length != _types.length) {
            throw new IllegalAttributeException(_typeName + " needs " + _types.length + " values, got " + values.length);
        }
        for (int i = 0; i < values.length; i++) {
            check(i, values[i]);
        }
        return new DefaultFeature(this, (Object[]) values.clone(), fid);
    }

    int getDefaultGeometryIndex() {
        return _defaultGeometryIndex;
    }

    int find(String name) {
        for (int i = 0; i < _types.length; i++) {
            if (_types[i].getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    void check(int index, Object value) throws IllegalAttributeException {
        if (value != null && !_types[index].getType().isInstance(value)) {
            throw new IllegalAttributeException(_types[index].getName() + " takes " + _types[index].getType().getName()
                    + ", not " + value.getClass().getName());
        }
    }

    public String toString() {
        return _typeName;
    }
}
