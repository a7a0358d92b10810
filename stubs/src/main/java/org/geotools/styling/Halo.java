/*
 * Stand-in for GeoTools 2.x org.geotools.styling.Halo (stubs/, see README): a glow of a fill colour around a label.
 */
package org.geotools.styling;

import org.geotools.filter.Expression;

public class Halo {

    private final Fill _fill;

    private final Expression _radius;

    Halo(Fill fill, Expression radius) {
        _fill = fill;
        _radius = radius;
    }

    public Fill getFill() {
        return _fill;
    }

    public Expression getRadius() {
        return _radius;
    }

    Halo copy() {
        return new Halo(_fill.copy(), _radius);
    }
}
