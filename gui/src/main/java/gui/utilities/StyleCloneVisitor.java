/*
 * Rebuilds point, line and polygon symbolizers with a StyleBuilder from a few of their properties
 * and keeps the last result for getClonedSymboliser. Each visit overwrites the stored result.
 * Other symbolizer kinds leave the stored result unchanged, so it may still hold a clone from an
 * earlier visit.
 */
package gui.utilities;

import org.geotools.filter.LiteralExpression;
import org.geotools.styling.Fill;
import org.geotools.styling.Graphic;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Stroke;
import org.geotools.styling.StyleBuilder;
import org.geotools.styling.Symbolizer;

public class StyleCloneVisitor extends StyleVisitorAdapter {

	private StyleBuilder _styleBuilder = new StyleBuilder();

	private Symbolizer _cloneSymboliser;

	public Symbolizer getClonedSymboliser() {
		return _cloneSymboliser;
	}

	/**
	 * Only the stroke colour and width are carried over to the new symbolizer.
	 */
	public void visit(LineSymbolizer lineSymbolizer) {
		Stroke stroke = _styleBuilder.createStroke(lineSymbolizer.getStroke()
				.getColor(), lineSymbolizer.getStroke().getWidth());
		_cloneSymboliser = _styleBuilder.createLineSymbolizer(stroke);
	}

	public void visit(PointSymbolizer pointSymbolizer) {
		// Only the first mark is carried over. Opacity, size and rotation must be literal
		// expressions holding Doubles, or the casts throw ClassCastException.
		Graphic graphic = _styleBuilder.createGraphic(null, pointSymbolizer
				.getGraphic().getMarks()[0], null, ((Double) ((LiteralExpression) pointSymbolizer
				.getGraphic().getOpacity()).getLiteral()).doubleValue(),
				((Double) ((LiteralExpression) pointSymbolizer.getGraphic()
						.getSize()).getLiteral()).doubleValue(),
				((Double) ((LiteralExpression) pointSymbolizer.getGraphic()
						.getRotation()).getLiteral())
						.doubleValue());
		_cloneSymboliser = _styleBuilder.createPointSymbolizer(graphic);
	}

	public void visit(PolygonSymbolizer polygonSymbolizer) {
		Stroke stroke = _styleBuilder.createStroke(polygonSymbolizer
				.getStroke().getColor(), polygonSymbolizer.getStroke().getWidth());
		// Besides the stroke colour and width, only the fill colour is copied to the new polygon
		// symbolizer.
		Fill fill = _styleBuilder.createFill(polygonSymbolizer.getFill().getColor());
		_cloneSymboliser = _styleBuilder.createPolygonSymbolizer(stroke, fill);
	}

}
