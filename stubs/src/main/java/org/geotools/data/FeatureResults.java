/*
 * Stand-in for GeoTools 2.x org.geotools.data.FeatureResults (stubs/, see README).
 */
package org.geotools.data;

import java.io.IOException;

import org.geotools.feature.FeatureCollection;

public interface FeatureResults {

    FeatureCollection collection() throws IOException;
}
