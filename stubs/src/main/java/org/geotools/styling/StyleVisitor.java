/*
 * Stand-in for GeoTools 2.x org.geotools.styling.StyleVisitor (stubs/, see README): the style elements dispatch themselves to the visit overload of their own type.
 */
package org.geotools.styling;

public interface StyleVisitor {

    void visit(Style style);

    void visit(FeatureTypeStyle featureTypeStyle);

    void visit(Rule rule);

    void visit(PointSymbolizer pointSymbolizer);

    void visit(LineSymbolizer lineSymbolizer);

    void visit(PolygonSymbolizer polygonSymbolizer);

    void visit(TextSymbolizer textSymbolizer);

    void visit(Mark mark);
}
