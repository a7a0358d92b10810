/*
 * Stand-in for GeoTools 2.x org.geotools.filter.FilterVisitor (stubs/, see README).
 */
package org.geotools.filter;

public interface FilterVisitor {

    void visit(Expression expression);
}
