/*
 * Stand-in for GeoTools 2.x org.geotools.data.FeatureSource (stubs/, see README).
 */
package org.geotools.data;

import java.io.IOException;

import org.geotools.feature.FeatureType;
import org.geotools.filter.Filter;

public interface FeatureSource {

    FeatureResults getFeatures() throws IOException;

    /** The features that pass the filter. */
    FeatureResults getFeatures(Filter filter) throws IOException;

    FeatureType getSchema();
}
