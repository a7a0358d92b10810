/*
 * Stand-in for GeoTools 2.x org.geotools.map.MapContext (stubs/, see README): the layers of a map,
 * in drawing order. Change listeners hear of added and removed layers and of restyled layers.
 */
package org.geotools.map;

import javax.swing.event.ChangeListener;

import org.geotools.feature.FeatureCollection;
import org.geotools.styling.Style;

public interface MapContext {

    void addLayer(MapLayer layer);

    void addLayer(FeatureCollection features, Style style);

    /** null, or a layer that is not in the map, is ignored. */
    void removeLayer(MapLayer layer);

    /** -1 when absent, also for null. */
    int indexOf(MapLayer layer);

    void clearLayerList();

    MapLayer[] getLayers();

    void addChangeListener(ChangeListener listener);

    void removeChangeListener(ChangeListener listener);
}
