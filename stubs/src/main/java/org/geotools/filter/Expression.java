/*
 * Stand-in for GeoTools 2.x org.geotools.filter.Expression (stubs/, see README): a value worked out
 * for each feature. The map pane evaluates style expressions (colours, opacities) per feature.
 */
package org.geotools.filter;

import org.geotools.feature.Feature;

public interface Expression {

    Object getValue(Feature feature);
}
