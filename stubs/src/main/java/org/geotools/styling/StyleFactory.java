/*
 * Stand-in for GeoTools 2.x org.geotools.styling.StyleFactory (stubs/, see README).
 */
package org.geotools.styling;

public abstract class StyleFactory {

    public static StyleFactory createStyleFactory() {
        return new StyleFactoryImpl();
    }

    /** The style of a new category: no rules, so it draws nothing until it is given one. */
    public Style getDefaultStyle() {
        return new Style();
    }
}
