/*
 * Stand-in for GeoTools 2.x org.geotools.styling.StyleFactoryImpl (stubs/, see README).
 */
package org.geotools.styling;

public class StyleFactoryImpl extends StyleFactory {
}
