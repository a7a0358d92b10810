/*
 * Stand-in for GeoTools 2.x org.geotools.styling.RuleImpl (stubs/, see README): every Rule the builder makes; clone() copies the symbolizers too.
 */
package org.geotools.styling;

public class RuleImpl implements Rule {

    private final Symbolizer[] _symbolizers;

    RuleImpl(Symbolizer[] symbolizers) {
        _symbolizers = (Symbolizer[]) symbolizers.clone();
    }

    public Symbolizer[] getSymbolizers() {
        return (Symbolizer[]) _symbolizers.clone();
    }

    public void accept(StyleVisitor visitor) {
        visitor.visit(this);
    }

    public Object clone() {
        Symbolizer[] copies = new Symbolizer[_symbolizers.length];
        for (int i = 0; i < copies.length; i++) {
            copies[i] = _symbolizers[i].copy();
        }
        return new RuleImpl(copies);
    }
}
