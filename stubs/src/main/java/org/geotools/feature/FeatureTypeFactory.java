/*
 * Stand-in for GeoTools 2.x org.geotools.feature.FeatureTypeFactory (stubs/, see README).
 */
package org.geotools.feature;

public class FeatureTypeFactory {

    /** Each call gives a new type. */
    public static FeatureType newFeatureType(AttributeType[] types, String typeName) throws SchemaException {
        for (int i = 0; i < types.length; i++) {
            if (types[i] == null) {
                throw new SchemaException("Attribute type " + i + " of " + typeName + " is missing");
            }
        }
        return new FeatureType(types, typeName);
    }
}
