/*
 * Stand-in for GeoTools 2.x org.geotools.styling.Mark (stubs/, see README): a well-known shape (circle, square, triangle, star, cross, x, arrow) with its fill and stroke.
 */
package org.geotools.styling;

import org.geotools.filter.Expression;

public class Mark {

    private final Expression _wellKnownName;

    private final Fill _fill;

    private final Stroke _stroke;

    Mark(Expression wellKnownName, Fill fill, Stroke stroke) {
        _wellKnownName = wellKnownName;
        _fill = fill;
        _stroke = stroke;
    }

    public Expression getWellKnownName() {
        return _wellKnownName;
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

    Mark copy() {
        return new Mark(_wellKnownName, _fill.copy(), _stroke.copy());
    }
}
