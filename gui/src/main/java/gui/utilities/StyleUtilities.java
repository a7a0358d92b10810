/*
 * Gathers style helpers for the map. They duplicate a Style by cloning its rules, pass every
 * symbolizer to a query visitor, and add an offset shadow feature when a collection holds a single
 * point. They also parse hex colour strings. The shadow offset is instance state, refreshed from
 * the application's nearness each time a shadow is built.
 */
package gui.utilities;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import gui.GUIConstants;
import gui.TreeSapGISApplication;
import gui.components.map.QueryStyleVisitor;

import java.awt.Color;

import model.Constants;

import org.geotools.feature.Feature;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureCollections;
import org.geotools.feature.FeatureType;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.FeatureTypeStyleImpl;
import org.geotools.styling.Rule;
import org.geotools.styling.RuleImpl;
import org.geotools.styling.Style;
import org.geotools.styling.StyleBuilder;
import org.geotools.styling.Symbolizer;

public class StyleUtilities {

	private StyleBuilder _styleBuilder = new StyleBuilder();

	private StyleCloneVisitor _cloneSymboliserVisitor = new StyleCloneVisitor();

	private double _shadowOffset = 1.0;

	// utility methods
	public Style produceDuplicateStyle(Style style) {
		// The new feature type styles keep the source names and feature type names, and their
		// rules are copied through clone rather than rebuilt.
		Style newStyle = _styleBuilder.createStyle();

		FeatureTypeStyle[] typeStyles = style.getFeatureTypeStyles();

		for (int j = 0; j < typeStyles.length; j++) {
			// These casts, and the ones in produceDuplicateRules, expect FeatureTypeStyleImpl and
			// RuleImpl instances and throw ClassCastException for other implementations.
			FeatureTypeStyleImpl fts = (FeatureTypeStyleImpl) typeStyles[j];

			Rule[] newRules = produceDuplicateRules(fts);
			FeatureTypeStyle newTypeStyle = _styleBuilder
					.createFeatureTypeStyle(fts.getName(), newRules);
			newTypeStyle.setFeatureTypeName(fts.getFeatureTypeName());

			// add this new type style to the new style
			newStyle.addFeatureTypeStyle(newTypeStyle);
		}

		return newStyle;
	}

	private Rule[] produceDuplicateRules(FeatureTypeStyleImpl style) {
		Rule[] oldRules = style.getRules();

		Rule[] newRules = new Rule[oldRules.length];

		for (int i = 0; i < oldRules.length; i++) {
			RuleImpl r = (RuleImpl) oldRules[i];

			newRules[i] = (Rule) r.clone();
		}

		return newRules;
	}

	// not used
	private Symbolizer[] produceDuplicateSymbolisers(Symbolizer[] oldSymb) {
		Symbolizer[] newSymb = new Symbolizer[oldSymb.length];

		for (int i = 0; i < newSymb.length; i++) {
			// The shared visitor's result is read right after accept because the next accept
			// overwrites it, and a text symbolizer leaves the previous result in place.
			oldSymb[i].accept(_cloneSymboliserVisitor);
			newSymb[i] = _cloneSymboliserVisitor.getClonedSymboliser();
		}

		return newSymb;
	}

	// passes every symbolizer of the style to the given visitor
	public void implementQueryRule(Style style, RelevanceExpression expr,
			QueryStyleVisitor symbolizerVisitor) {

		FeatureTypeStyle[] oldTypeStyles = style.getFeatureTypeStyles();

		// The walk goes through feature type styles, then rules, then symbolizers, in array order.
		for (int sNdx = 0; sNdx < oldTypeStyles.length; sNdx++) {
			Rule[] oldRules = oldTypeStyles[sNdx].getRules();
			for (int rNdx = 0; rNdx < oldRules.length; rNdx++) {
				Symbolizer[] oldSymbolizers = oldRules[rNdx].getSymbolizers();
				for (int sbNdx = 0; sbNdx < oldSymbolizers.length; sbNdx++) {

					oldSymbolizers[sbNdx].accept(symbolizerVisitor);
				}
			}
		}
	}

	// need to return a new collection incase the offset feature is required
	public FeatureCollection includeShadowFeatureIfNeeded(
			FeatureCollection fc) {

		// The input is always copied into a new collection, but the copy holds the same feature
		// objects, so the geometry reset below also changes the caller's feature.
		FeatureCollection fCollection = FeatureCollections.newCollection();
		fCollection.addAll(fc);

		// A shadow is added only for exactly one feature whose default geometry type is Point.
		// Empty or larger collections come back as plain copies.
		if (fc.size() == 1) {
			Feature feature = fc.features().next();
			FeatureType type = feature.getFeatureType();

			Class geometryType = type.getDefaultGeometry().getType();

			if (geometryType == Point.class) {
				try {
					updateShadowOffset();

					Coordinate shadowCoord = feature.getDefaultGeometry()
							.getCoordinate();

					// re-set the true location of the point
					WKTReader reader = new WKTReader();
					Point pt;
					// The point is rebuilt from its x and y only, so the stored geometry is always
					// two-dimensional.
					pt = (Point) reader.read("POINT ("
							+ shadowCoord.x
							+ " "
							+ shadowCoord.y
							+ ")");
					// Assumes the point geometry attribute is named QUALITATIVE_FEATURE_GEOMETRY.
					feature.setAttribute(Constants.QUALITATIVE_FEATURE_GEOMETRY, pt);

					// create a shadow point, slightly offset from the true
					// location
					reader = new WKTReader();
					// For example, a nearness of 5 gives an offset of 0.5, so a point at (10, 20)
					// gets a shadow at (10.5, 20.5).
					pt = (Point) reader.read("POINT (" + (shadowCoord.x + _shadowOffset)
							+ " " + (shadowCoord.y + _shadowOffset) + ")");
					// The values follow the type's attribute order: attribute 0 of the original,
					// the shadow mode constant, an empty string, and the shifted point. The
					// SHADOW_FEATURE ID is what RelevanceExpression maps to 0.0.
					Object[] geomParam = new Object[] {
							feature.getAttribute(0), Constants.QUALITATIVE_FEATURE_MODE_SHADOW, "",
							pt };

					Feature shiftedFeature = type.create(geomParam,
							Constants.SHADOW_FEATURE);
					fCollection.add(shiftedFeature);

				} catch (IllegalAttributeException iae) {
					iae.printStackTrace();
				} catch (ParseException pe) {
					pe.printStackTrace();
				}
			}
		}

		return fCollection;
	}

	private void updateShadowOffset() {
		// The cast expects the running application to be a TreeSapGISApplication.
		double nearness = ((TreeSapGISApplication) GUIConstants
				.getApplication()).getModel().getNearness();

		_shadowOffset = nearness / 10.0;
	}

    // parses a colour of the form "#rrggbb"
    public static Color convertToColour(String s) {

        // For example, "#ff8000" gives red 255, green 128 and blue 0. The first character is
        // skipped unchecked, and a string shorter than seven characters throws.
        int red = Integer.parseInt(s.substring(1,3), 16);
        int green = Integer.parseInt(s.substring(3, 5), 16);
        int blue = Integer.parseInt(s.substring(5, 7), 16);

        return new Color(red, green, blue);
    }
}
