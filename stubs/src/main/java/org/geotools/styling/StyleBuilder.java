/*
 * Stand-in for GeoTools 2.x org.geotools.styling.StyleBuilder (stubs/, see README): builds styles
 * from exactly the overloads this project calls. Colours are stored as "#rrggbb" literals and
 * numbers as Double literals.
 */
package org.geotools.styling;

import java.awt.Color;

import org.geotools.filter.Expression;
import org.geotools.filter.FilterFactoryImpl;
import org.geotools.filter.IllegalFilterException;
import org.geotools.filter.LiteralExpression;

public class StyleBuilder {

    private static final double DEFAULT_POINT_SIZE = 6.0;

    public Style createStyle() {
        return new Style();
    }

    /** One feature type style with one rule holding the symbolizer. */
    public Style createStyle(Symbolizer symbolizer) {
        Style style = createStyle();
        style.addFeatureTypeStyle(createFeatureTypeStyle(null, createRule(symbolizer)));
        return style;
    }

    public FeatureTypeStyle createFeatureTypeStyle(String featureTypeName, Rule rule) {
        return createFeatureTypeStyle(featureTypeName, new Rule[] {rule});
    }

    public FeatureTypeStyle createFeatureTypeStyle(String featureTypeName, Rule[] rules) {
        FeatureTypeStyle style = new FeatureTypeStyleImpl(featureTypeName, rules);
        style.setFeatureTypeName(featureTypeName);
        return style;
    }

    public Rule createRule(Symbolizer symbolizer) {
        return createRule(new Symbolizer[] {symbolizer});
    }

    public Rule createRule(Symbolizer[] symbolizers) {
        return new RuleImpl(symbolizers);
    }

    public Stroke createStroke(Color color, double width) {
        return createStroke(colorExpression(color), literalExpression(width));
    }

    public Stroke createStroke(Expression color, Expression width) {
        return new Stroke(color, width, literalExpression(1.0));
    }

    public Fill createFill(Color color) {
        return createFill(colorExpression(color));
    }

    public Fill createFill(Expression color) {
        return new Fill(color, literalExpression(1.0));
    }

    public LineSymbolizer createLineSymbolizer(Color color, double width) {
        return createLineSymbolizer(createStroke(color, width));
    }

    public LineSymbolizer createLineSymbolizer(Stroke stroke) {
        return new LineSymbolizer(stroke);
    }

    public PolygonSymbolizer createPolygonSymbolizer(Color fillColor, Color borderColor, double borderWidth) {
        return createPolygonSymbolizer(createStroke(borderColor, borderWidth), createFill(fillColor));
    }

    public PolygonSymbolizer createPolygonSymbolizer(Stroke stroke, Fill fill) {
        return new PolygonSymbolizer(stroke, fill);
    }

    public Mark createMark(String wellKnownName, Color fillColor, Color borderColor, double borderWidth) {
        return new Mark(new LiteralExpression(wellKnownName), createFill(fillColor), createStroke(borderColor, borderWidth));
    }

    public Graphic createGraphic(ExternalGraphic externalGraphic, Mark mark, Object symbol) {
        return createGraphic(externalGraphic, mark, symbol, 1.0, DEFAULT_POINT_SIZE, 0.0);
    }

    /**
     * externalGraphic and symbol are ignored here, whereas GeoTools adds each non-null one to the
     * graphic; a null mark here still becomes a one-element array.
     */
    public Graphic createGraphic(ExternalGraphic externalGraphic, Mark mark, Object symbol, double opacity, double size,
            double rotation) {
        return new Graphic(new Mark[] {mark}, literalExpression(opacity), literalExpression(size), literalExpression(rotation));
    }

    public PointSymbolizer createPointSymbolizer(Graphic graphic) {
        return new PointSymbolizer(graphic);
    }

    public Font createFont(java.awt.Font font) {
        return new Font(font);
    }

    /** Labels each feature with the value of the named attribute, anchored at its point. */
    public TextSymbolizer createTextSymbolizer(Color color, Font font, String attributeName) throws IllegalFilterException {
        Expression label = new FilterFactoryImpl().createAttributeExpression(null, attributeName);
        PointPlacement placement = new PointPlacement(new AnchorPoint(literalExpression(0.0), literalExpression(0.5)));
        return new TextSymbolizer(label, font, createFill(color), placement, null);
    }

    public Halo createHalo(Color color, double opacity, double radius) {
        return new Halo(new Fill(colorExpression(color), literalExpression(opacity)), literalExpression(radius));
    }

    public Expression literalExpression(double value) {
        return new LiteralExpression(Double.valueOf(value));
    }

    private static Expression colorExpression(Color color) {
        return new LiteralExpression(String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue()));
    }
}
