/*
 * Stand-in for GeoTools 2.x org.geotools.feature.FeatureCollections (stubs/, see README).
 */
package org.geotools.feature;

public class FeatureCollections {

    /** A new, empty, mutable collection that supports listeners. */
    public static FeatureCollection newCollection() {
        return new DefaultFeatureCollection();
    }
}
