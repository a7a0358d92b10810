/*
 * Implements StyleVisitor so that a visited Style descends through its feature type styles, rules
 * and symbolizers, while every other visit does nothing. Subclasses override just the symbolizer
 * visits they need and inherit the descent. Descent works by calling accept on each child, which
 * calls back into the matching visit method here.
 */
package gui.utilities;

import org.geotools.styling.AnchorPoint;
import org.geotools.styling.Displacement;
import org.geotools.styling.ExternalGraphic;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.Fill;
import org.geotools.styling.Graphic;
import org.geotools.styling.Halo;
import org.geotools.styling.LinePlacement;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.Mark;
import org.geotools.styling.PointPlacement;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Stroke;
import org.geotools.styling.Style;
import org.geotools.styling.StyleVisitor;
import org.geotools.styling.Symbolizer;
import org.geotools.styling.TextSymbolizer;

public class StyleVisitorAdapter implements StyleVisitor {

	/**
	 * A subclass that overrides this method, or the FeatureTypeStyle or Rule visits, must repeat
	 * the loop, or the walk stops at that level.
	 */
	public void visit(Style style) {
		FeatureTypeStyle[] fts = style.getFeatureTypeStyles();

		for (int i = 0; i < fts.length; i++) {
			fts[i].accept(this);
		}
	}

	public void visit(FeatureTypeStyle fts) {
		Rule[] rules = fts.getRules();

		for (int i = 0; i < rules.length; i++) {
			rules[i].accept(this);
		}
	}

	public void visit(Rule rule) {
		Symbolizer[] symb = rule.getSymbolizers();

		for (int i = 0; i < symb.length; i++) {
			// Each symbolizer's accept picks the overload for its own kind, so point, line and
			// polygon symbolizers reach their own visit methods rather than visit(Symbolizer).
			symb[i].accept(this);
		}
	}

	public void visit(Fill fill) {
	}

	public void visit(Stroke stroke) {
	}

	public void visit(Symbolizer symb) {
	}

	public void visit(PointSymbolizer symb) {
	}

	public void visit(LineSymbolizer symb) {
	}

	public void visit(PolygonSymbolizer symb) {
	}

	public void visit(TextSymbolizer symb) {
	}

	/**
	 * Graphic, mark, fill and stroke visits are empty, and nothing here descends into them, so
	 * subclasses read nested parts directly from the symbolizer.
	 */
	public void visit(Graphic graphic) {
	}

	public void visit(Mark mark) {
	}

	public void visit(ExternalGraphic exgr) {
	}

	public void visit(PointPlacement pp) {
	}

	public void visit(AnchorPoint ap) {
	}

	public void visit(Displacement dis) {
	}

	public void visit(LinePlacement lp) {
	}

	public void visit(Halo halo) {
	}

}
