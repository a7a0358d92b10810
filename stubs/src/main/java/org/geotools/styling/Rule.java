/*
 * Stand-in for GeoTools 2.x org.geotools.styling.Rule (stubs/, see README): the symbolizers that draw each feature.
 */
package org.geotools.styling;

public interface Rule {

    Symbolizer[] getSymbolizers();

    void accept(StyleVisitor visitor);
}
