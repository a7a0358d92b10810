/*
 * Stand-in for GeoTools 2.x org.geotools.styling.PolygonSymbolizer (stubs/, see README): fills areas and strokes their borders.
 */
package org.geotools.styling;

public class PolygonSymbolizer extends Symbolizer {

    private final Stroke _stroke;

    private final Fill _fill;

    PolygonSymbolizer(Stroke stroke, Fill fill) {
        _stroke = stroke;
        _fill = fill;
    }

    public Fill getFill() {
        return _fill;
    }

    public Stroke getStroke() {
        return _stroke;
    }

    public void accept(StyleVisitor visitor) {
        visitor.visit(this);
    }

    Symbolizer copy() {
        return new PolygonSymbolizer(_stroke.copy(), _fill.copy());
    }
}
