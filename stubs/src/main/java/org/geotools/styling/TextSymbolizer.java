/*
 * Stand-in for GeoTools 2.x org.geotools.styling.TextSymbolizer (stubs/, see README): writes an attribute's value as a label at each feature.
 */
package org.geotools.styling;

import org.geotools.filter.Expression;

public class TextSymbolizer extends Symbolizer {

    private final Expression _label;

    private final Font _font;

    private final Fill _fill;

    /**
     * Always a point placement here; in GeoTools the label placement is a LabelPlacement, which
     * may also be a LinePlacement.
     */
    private final PointPlacement _placement;

    private Halo _halo;

    TextSymbolizer(Expression label, Font font, Fill fill, PointPlacement placement, Halo halo) {
        _label = label;
        _font = font;
        _fill = fill;
        _placement = placement;
        _halo = halo;
    }

    public Expression getLabel() {
        return _label;
    }

    public Font getFont() {
        return _font;
    }

    public Fill getFill() {
        return _fill;
    }

    public PointPlacement getLabelPlacement() {
        return _placement;
    }

    public Halo getHalo() {
        return _halo;
    }

    public void setHalo(Halo halo) {
        _halo = halo;
    }

    public void accept(StyleVisitor visitor) {
        visitor.visit(this);
    }

    Symbolizer copy() {
        return new TextSymbolizer(_label, _font, _fill.copy(), _placement.copy(), _halo == null ? null : _halo.copy());
    }
}
