/*
 * Stand-in for GeoTools 2.x org.geotools.styling.FeatureTypeStyleImpl (stubs/, see README): every FeatureTypeStyle the builder makes.
 */
package org.geotools.styling;

public class FeatureTypeStyleImpl implements FeatureTypeStyle {

    private final String _name;

    private final Rule[] _rules;

    /**
     * Null by default here; GeoTools' FeatureTypeStyleImpl starts it as "Feature".
     */
    private String _featureTypeName;

    FeatureTypeStyleImpl(String name, Rule[] rules) {
        _name = name;
        _rules = (Rule[]) rules.clone();
    }

    public String getName() {
        return _name;
    }

    public String getFeatureTypeName() {
        return _featureTypeName;
    }

    public void setFeatureTypeName(String name) {
        _featureTypeName = name;
    }

    public Rule[] getRules() {
        return (Rule[]) _rules.clone();
    }

    public void accept(StyleVisitor visitor) {
        visitor.visit(this);
    }
}
