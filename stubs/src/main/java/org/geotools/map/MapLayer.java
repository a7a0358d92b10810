/*
 * Stand-in for GeoTools 2.x org.geotools.map.MapLayer (stubs/, see README): features with the
 * style that draws them.
 */
package org.geotools.map;

import javax.swing.event.ChangeListener;

import org.geotools.data.FeatureSource;
import org.geotools.styling.Style;

public interface MapLayer {

    FeatureSource getFeatureSource();

    Style getStyle();

    /** Tells the change listeners. */
    void setStyle(Style style);

    void setTitle(String title);

    void addChangeListener(ChangeListener listener);

    void removeChangeListener(ChangeListener listener);
}
