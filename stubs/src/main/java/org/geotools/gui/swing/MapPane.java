/*
 * Stand-in for GeoTools 2.x org.geotools.gui.swing.MapPane (stubs/, see README): the component
 * type the navigation panel binds its buttons to.
 */
package org.geotools.gui.swing;

import javax.swing.JComponent;

public abstract class MapPane extends JComponent {
}
