/*
 * Stand-in for GeoTools 2.x org.geotools.styling.LinePlacement (stubs/, see README): only a parameter type of the project's visitors.
 */
package org.geotools.styling;

public interface LinePlacement {
}
