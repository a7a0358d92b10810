/*
 * Stand-in for GeoTools 2.x org.geotools.feature.Feature (stubs/, see README): only the members this
 * project calls. A feature holds its attribute values and its live JTS geometry.
 */
package org.geotools.feature;

import com.vividsolutions.jts.geom.Geometry;

public interface Feature {

    /** The same String object on every call. */
    String getID();

    /** The stored value, or null for a name the type does not have. */
    Object getAttribute(String name);

    Object getAttribute(int index);

    void setAttribute(String name, Object value) throws IllegalAttributeException;

    /** The live geometry of the type's default geometry attribute, or null. */
    Geometry getDefaultGeometry();

    FeatureType getFeatureType();
}
