/*
 * Stand-in for GeoTools 2.x org.geotools.styling.PointSymbolizer (stubs/, see README): draws a graphic at each point.
 */
package org.geotools.styling;

public class PointSymbolizer extends Symbolizer {

    private final Graphic _graphic;

    PointSymbolizer(Graphic graphic) {
        _graphic = graphic;
    }

    public Graphic getGraphic() {
        return _graphic;
    }

    public void accept(StyleVisitor visitor) {
        visitor.visit(this);
    }

    Symbolizer copy() {
        return new PointSymbolizer(_graphic.copy());
    }
}
