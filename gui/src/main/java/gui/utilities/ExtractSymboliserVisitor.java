package gui.utilities;

import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Style;
import org.geotools.styling.Symbolizer;

public class ExtractSymboliserVisitor extends StyleVisitorAdapter {

	private Symbolizer _symboliser;

	/**
	 * Returns the last point, line or polygon symbolizer in traversal order, or null for a style
	 * with none.
	 */
	public Symbolizer extractSymboliser(Style style) {
		_symboliser = null;
		style.accept(this);
		return _symboliser;
	}

	public void visit(PointSymbolizer pointSymbolizer) {
		_symboliser = pointSymbolizer;
	}

	public void visit(LineSymbolizer lineSymbolizer) {
		_symboliser = lineSymbolizer;
	}

	public void visit(PolygonSymbolizer polygonSymbolizer) {
		_symboliser = polygonSymbolizer;
	}

}
