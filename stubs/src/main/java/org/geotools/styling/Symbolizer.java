/*
 * Stand-in for GeoTools 2.x org.geotools.styling.Symbolizer (stubs/, see README): how a rule draws a feature.
 */
package org.geotools.styling;

public abstract class Symbolizer {

    Symbolizer() {
    }

    public abstract void accept(StyleVisitor visitor);

    /** A deep copy: changing the copy's expressions leaves this one as it is. */
    abstract Symbolizer copy();
}
