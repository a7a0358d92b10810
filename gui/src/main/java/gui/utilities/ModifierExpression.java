/*
 * Computes a per-feature Double by multiplying a RelevanceExpression's result by a fixed factor.
 * For example, a factor of 0.5 and a relevance of 0.8 give 0.4.
 */
package gui.utilities;

import org.geotools.feature.Feature;
import org.geotools.filter.AttributeExpressionImpl;
import org.geotools.filter.FilterVisitor;

public class ModifierExpression extends AttributeExpressionImpl {

	private RelevanceExpression _relevanceExpression;
	private double _factor;

	public ModifierExpression(double factor, RelevanceExpression relevance) {
		super(null);
		_relevanceExpression = relevance;
		_factor = factor;
	}

	public Object getValue(Feature feature) {
		// ask the relevance expression for the value
		Double val = (Double) _relevanceExpression.getValue(feature);
		double relevantValue = val.doubleValue();

		return new Double(_factor * relevantValue);
	}

	public void accept(FilterVisitor filterVisitor) {
		filterVisitor.visit(this);
	}

}
