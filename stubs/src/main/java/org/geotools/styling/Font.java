/*
 * Stand-in for GeoTools 2.x org.geotools.styling.Font (stubs/, see README): the font of a label.
 */
package org.geotools.styling;

public class Font {

    private final java.awt.Font _font;

    Font(java.awt.Font font) {
        _font = font;
    }

    public java.awt.Font getAwtFont() {
        return _font;
    }
}
