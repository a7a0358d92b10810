/*
 * Stand-in for GeoTools 2.x org.geotools.styling.Stroke (stubs/, see README): a line's colour, width and opacity.
 */
package org.geotools.styling;

import org.geotools.filter.Expression;

public class Stroke {

    /**
     * Unlike GeoTools, no dash array, line join or line cap are kept.
     */
    private final Expression _color;

    private final Expression _width;

    private Expression _opacity;

    Stroke(Expression color, Expression width, Expression opacity) {
        _color = color;
        _width = width;
        _opacity = opacity;
    }

    public Expression getColor() {
        return _color;
    }

    public Expression getWidth() {
        return _width;
    }

    public Expression getOpacity() {
        return _opacity;
    }

    public void setOpacity(Expression opacity) {
        _opacity = opacity;
    }

    Stroke copy() {
        return new Stroke(_color, _width, _opacity);
    }
}
