/*
 * Gives each feature a weight from the view panel's settings and a relevance map. With no panel,
 * or with filtering off, the weight is 1.0, and the shadow feature gets 0.0. Transparency mode
 * gives the relevance raised to at least 0.1, and reveal mode cuts the relevance to 0 or 1.
 * destroy clears the map and drops both references, so getValue then returns 1.0.
 */
package gui.utilities;

import gui.components.ViewOptionsPanel;

import model.Constants;
import model.datacollections.RelevanceMap;
import model.datastructures.Relevance;

import org.geotools.feature.Feature;
import org.geotools.filter.AttributeExpressionImpl;
import org.geotools.filter.FilterVisitor;

public class RelevanceExpression extends AttributeExpressionImpl {

	RelevanceMap _relevanceMap;
	ViewOptionsPanel _viewPanel;

	private static final double MIN_VALUE = 0.1;

	public RelevanceExpression(RelevanceMap map, ViewOptionsPanel viewPanel) {
		super(null);
		_viewPanel = viewPanel;
		setRelevanceMap(map);
	}

	public void setRelevanceMap(RelevanceMap map) {
		_relevanceMap = map;
	}

	public Object getValue(Feature feature) {

		if (_viewPanel == null) {
			return new Double(1.0);
		}

		// the shadow feature is always fully transparent
		if (feature.getID().equals(Constants.SHADOW_FEATURE)) {
			return new Double(0.0);
		}

		if (!_viewPanel.isFilterEnabled()) {
			return new Double(1.0);
		}

		// Transparency is checked before reveal, so it wins when both are enabled.
		if (_viewPanel.isTransparencyEnabled()) {
			Relevance rel = (Relevance) _relevanceMap.get(feature);
			if (rel.getValue() < MIN_VALUE) {
				return new Double(MIN_VALUE);
			} else {
				return new Double(rel.getValue());
			}
		}

		if (_viewPanel.isRevealEnabled()) {
		    Relevance rel = (Relevance) _relevanceMap.get(feature);
		    double realValue = rel.getValue();

		    if (realValue < MIN_VALUE) {
			realValue = MIN_VALUE;
		    }

		    // For example, a relevance of 0.05 is first raised to 0.1, then becomes 0.0 with a
		    // cutoff of 0.3, while a relevance of 0.5 becomes 1.0.
		    if (realValue < _viewPanel.revealCutoff()) realValue = 0.0;
		    else realValue = 1.0;

		    return new Double(realValue);
		}

		return new Double(1.0);
	}

	public void accept(FilterVisitor filterVisitor) {
		filterVisitor.visit(this);
	}

	public void destroy() {
		_relevanceMap.clear();
		_relevanceMap = null;
		_viewPanel = null;
	}
}
