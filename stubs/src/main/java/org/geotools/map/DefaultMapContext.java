/*
 * Stand-in for GeoTools 2.x org.geotools.map.DefaultMapContext (stubs/, see README).
 */
package org.geotools.map;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.geotools.feature.FeatureCollection;
import org.geotools.styling.Style;

public class DefaultMapContext implements MapContext, ChangeListener {

    private final List _layers = new CopyOnWriteArrayList();

    private final List _listeners = new CopyOnWriteArrayList();

    public void addLayer(MapLayer layer) {
        // A layer that is already in the list is added again here, with a second listener;
        // GeoTools' DefaultMapContext refuses duplicates and returns false.
        _layers.add(layer);
        layer.addChangeListener(this);
        stateChanged(null);
    }

    public void addLayer(FeatureCollection features, Style style) {
        addLayer(new DefaultMapLayer(features, style));
    }

    public void removeLayer(MapLayer layer) {
        if (layer != null && _layers.remove(layer)) {
            layer.removeChangeListener(this);
            stateChanged(null);
        }
    }

    public int indexOf(MapLayer layer) {
        return layer == null ? -1 : _layers.indexOf(layer);
    }

    public void clearLayerList() {
        MapLayer[] layers = getLayers();
        _layers.clear();
        for (int i = 0; i < layers.length; i++) {
            layers[i].removeChangeListener(this);
        }
        stateChanged(null);
    }

    public MapLayer[] getLayers() {
        return (MapLayer[]) _layers.toArray(new MapLayer[0]);
    }

    public void addChangeListener(ChangeListener listener) {
        _listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        _listeners.remove(listener);
    }

    /** A layer changed, or the layer list did: tells the listeners. */
    public void stateChanged(ChangeEvent event) {
        ChangeEvent change = new ChangeEvent(this);
        for (int i = 0; i < _listeners.size(); i++) {
            ((ChangeListener) _listeners.get(i)).stateChanged(change);
        }
    }
}
