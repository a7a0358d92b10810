/*
 * Stand-in for org.opengis.go.display.style.PolygonSymbolizer (stubs/, see README): only the
 * parameter type of one overload in the project, never dispatched to.
 */
package org.opengis.go.display.style;

import java.awt.Color;

public interface PolygonSymbolizer {

    Color getPolygonStrokeColor();

    double getPolygonStrokeWidth();

    Color getPolygonStrokeFillColor();
}
