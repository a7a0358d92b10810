/*
 * Stand-in for GeoTools 2.x org.geotools.styling.PointPlacement (stubs/, see README): where a label sits relative to its point.
 */
package org.geotools.styling;

public class PointPlacement {

    private final AnchorPoint _anchorPoint;

    PointPlacement(AnchorPoint anchorPoint) {
        _anchorPoint = anchorPoint;
    }

    public AnchorPoint getAnchorPoint() {
        return _anchorPoint;
    }

    PointPlacement copy() {
        return new PointPlacement(_anchorPoint.copy());
    }
}
