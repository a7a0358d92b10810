/*
 * Stand-in for GeoTools 2.x org.geotools.styling.AnchorPoint (stubs/, see README): a label's anchor, as fractions of its width and height.
 */
package org.geotools.styling;

import org.geotools.filter.Expression;

public class AnchorPoint {

    private Expression _x;

    private Expression _y;

    AnchorPoint(Expression x, Expression y) {
        _x = x;
        _y = y;
    }

    public Expression getAnchorPointX() {
        return _x;
    }

    public void setAnchorPointX(Expression x) {
        _x = x;
    }

    public Expression getAnchorPointY() {
        return _y;
    }

    public void setAnchorPointY(Expression y) {
        _y = y;
    }

    AnchorPoint copy() {
        return new AnchorPoint(_x, _y);
    }
}
