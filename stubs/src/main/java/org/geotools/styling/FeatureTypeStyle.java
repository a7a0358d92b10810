/*
 * Stand-in for GeoTools 2.x org.geotools.styling.FeatureTypeStyle (stubs/, see README): the rules for one feature type.
 */
package org.geotools.styling;

public interface FeatureTypeStyle {

    Rule[] getRules();

    void setFeatureTypeName(String name);

    void accept(StyleVisitor visitor);
}
