/*
 * Stand-in for GeoTools 2.x org.geotools.filter.LiteralExpression (stubs/, see README): a constant,
 * such as a "#rrggbb" colour, a Double or a mark name. toString() is the literal's own text.
 */
package org.geotools.filter;

import org.geotools.feature.Feature;

public class LiteralExpression implements Expression {

    private final Object _literal;

    public LiteralExpression(Object literal) {
        _literal = literal;
    }

    public Object getLiteral() {
        return _literal;
    }

    public Object getValue(Feature feature) {
        return _literal;
    }

    public String toString() {
        return String.valueOf(_literal);
    }
}
