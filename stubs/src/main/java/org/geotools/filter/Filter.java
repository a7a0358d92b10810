/*
 * Stand-in for GeoTools 2.x org.geotools.filter.Filter (stubs/, see README): decides whether a
 * feature passes.
 */
package org.geotools.filter;

import org.geotools.feature.Feature;

public interface Filter {

    boolean contains(Feature feature);
}
