/*
 * Stand-in for GeoTools 2.x org.geotools.feature.AttributeType (stubs/, see README): a named,
 * typed attribute of a FeatureType.
 */
package org.geotools.feature;

public class AttributeType {

    private final String _name;

    private final Class _type;

    AttributeType(String name, Class type) {
        _name = name;
        _type = type;
    }

    public String getName() {
        return _name;
    }

    public Class getType() {
        return _type;
    }
}
