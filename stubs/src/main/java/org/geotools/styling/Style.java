/*
 * Stand-in for GeoTools 2.x org.geotools.styling.Style (stubs/, see README): feature type styles, drawn in order.
 */
package org.geotools.styling;

import java.util.ArrayList;
import java.util.List;

public class Style {

    private final List _featureTypeStyles = new ArrayList();

    Style() {
    }

    public FeatureTypeStyle[] getFeatureTypeStyles() {
        return (FeatureTypeStyle[]) _featureTypeStyles.toArray(new FeatureTypeStyle[_featureTypeStyles.size()]);
    }

    public void addFeatureTypeStyle(FeatureTypeStyle featureTypeStyle) {
        _featureTypeStyles.add(featureTypeStyle);
    }

    /** Visits the style only: the visitor walks its parts itself. */
    public void accept(StyleVisitor visitor) {
        visitor.visit(this);
    }
}
