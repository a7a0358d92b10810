/*
 * Stand-in for GeoTools 2.x org.geotools.styling.LineSymbolizer (stubs/, see README): strokes lines.
 */
package org.geotools.styling;

public class LineSymbolizer extends Symbolizer {

    private final Stroke _stroke;

    LineSymbolizer(Stroke stroke) {
        _stroke = stroke;
    }

    public Stroke getStroke() {
        return _stroke;
    }

    public void accept(StyleVisitor visitor) {
        visitor.visit(this);
    }

    Symbolizer copy() {
        return new LineSymbolizer(_stroke.copy());
    }
}
