/*
 * Stand-in for GeoTools 2.x org.geotools.gui.swing.event.ZoomChangeListener (stubs/, see README):
 * the listener type the project removes from its map panes.
 */
package org.geotools.gui.swing.event;

import java.util.EventListener;

public interface ZoomChangeListener extends EventListener {
}
