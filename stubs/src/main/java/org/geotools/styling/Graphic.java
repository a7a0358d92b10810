/*
 * Stand-in for GeoTools 2.x org.geotools.styling.Graphic (stubs/, see README): the marks drawn at a point, with their opacity, size and rotation.
 */
package org.geotools.styling;

import org.geotools.filter.Expression;

public class Graphic {

    /**
     * Only marks are held: a GeoTools Graphic also carries external graphics and symbols.
     */
    private final Mark[] _marks;

    private Expression _opacity;

    private Expression _size;

    private final Expression _rotation;

    Graphic(Mark[] marks, Expression opacity, Expression size, Expression rotation) {
        _marks = marks;
        _opacity = opacity;
        _size = size;
        _rotation = rotation;
    }

    public Mark[] getMarks() {
        return (Mark[]) _marks.clone();
    }

    public Expression getOpacity() {
        return _opacity;
    }

    public void setOpacity(Expression opacity) {
        _opacity = opacity;
    }

    public Expression getSize() {
        return _size;
    }

    public void setSize(Expression size) {
        _size = size;
    }

    public Expression getRotation() {
        return _rotation;
    }

    Graphic copy() {
        Mark[] marks = new Mark[_marks.length];
        for (int i = 0; i < marks.length; i++) {
            marks[i] = _marks[i].copy();
        }
        return new Graphic(marks, _opacity, _size, _rotation);
    }
}
