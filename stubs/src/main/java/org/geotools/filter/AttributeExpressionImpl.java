/*
 * Stand-in for GeoTools 2.x org.geotools.filter.AttributeExpressionImpl (stubs/, see README): the
 * value of one attribute of the feature. The project subclasses it for per-feature opacities.
 */
package org.geotools.filter;

import org.geotools.feature.Feature;
import org.geotools.feature.FeatureType;

public class AttributeExpressionImpl implements Expression {

    private String _attributePath;

    public AttributeExpressionImpl(FeatureType schema) {
    }

    AttributeExpressionImpl(FeatureType schema, String attributePath) {
        this(schema);
        _attributePath = attributePath;
    }

    public Object getValue(Feature feature) {
        return feature.getAttribute(_attributePath);
    }

    public void accept(FilterVisitor visitor) {
        visitor.visit(this);
    }
}
