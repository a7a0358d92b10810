/*
 * Stand-in for GeoTools 2.x org.geotools.renderer.j2d.GeoMouseEvent (stubs/, see README): a mouse
 * event on a map pane that knows the map coordinate under the pointer.
 */
package org.geotools.renderer.j2d;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import org.geotools.gui.swing.StyledMapPane;

public class GeoMouseEvent extends MouseEvent {

    private final transient StyledMapPane _pane;

    public GeoMouseEvent(MouseEvent event, StyledMapPane pane) {
        super(pane, event.getID(), event.getWhen(), event.getModifiersEx(), event.getX(), event.getY(),
                event.getXOnScreen(), event.getYOnScreen(), event.getClickCount(), event.isPopupTrigger(), event.getButton());
        _pane = pane;
    }

    /** The map coordinate of the pointer, written into dest when it is not null. */
    public Point2D getMapCoordinate(Point2D dest) {
        Point2D coordinate = _pane.toMapCoordinate(getPoint());
        if (dest == null) {
            return coordinate;
        }
        dest.setLocation(coordinate);
        return dest;
    }
}
