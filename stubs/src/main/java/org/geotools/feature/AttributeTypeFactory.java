/*
 * Stand-in for GeoTools 2.x org.geotools.feature.AttributeTypeFactory (stubs/, see README).
 */
package org.geotools.feature;

public class AttributeTypeFactory {

    public static AttributeType newAttributeType(String name, Class type) {
        return new AttributeType(name, type);
    }
}
