/*
 * Stand-in for GeoTools 2.x org.geotools.styling.Fill (stubs/, see README): a colour and its opacity.
 */
package org.geotools.styling;

import org.geotools.filter.Expression;

public class Fill {

    private final Expression _color;

    private Expression _opacity;

    Fill(Expression color, Expression opacity) {
        _color = color;
        _opacity = opacity;
    }

    public Expression getColor() {
        return _color;
    }

    public Expression getOpacity() {
        return _opacity;
    }

    public void setOpacity(Expression opacity) {
        _opacity = opacity;
    }

    Fill copy() {
        return new Fill(_color, _opacity);
    }
}
