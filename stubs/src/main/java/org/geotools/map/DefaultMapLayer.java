/*
 * Stand-in for GeoTools 2.x org.geotools.map.DefaultMapLayer (stubs/, see README).
 */
package org.geotools.map;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.geotools.data.CollectionFeatureSource;
import org.geotools.data.FeatureSource;
import org.geotools.feature.FeatureCollection;
import org.geotools.styling.Style;

public class DefaultMapLayer implements MapLayer {

    private final FeatureSource _source;

    private Style _style;

    private final List _listeners = new CopyOnWriteArrayList();

    /** source may be null: the layer then draws nothing. */
    public DefaultMapLayer(FeatureSource source, Style style) {
        _source = source;
        _style = style;
    }

    /** Serves the live collection. */
    public DefaultMapLayer(FeatureCollection features, Style style) {
        this(new CollectionFeatureSource(features, null), style);
    }

    public FeatureSource getFeatureSource() {
        return _source;
    }

    public Style getStyle() {
        return _style;
    }

    public void setStyle(Style style) {
        _style = style;
        ChangeEvent change = new ChangeEvent(this);
        for (int i = 0; i < _listeners.size(); i++) {
            ((ChangeListener) _listeners.get(i)).stateChanged(change);
        }
    }

    /**
     * The title is dropped in this stub; GeoTools' DefaultMapLayer stores it for getTitle.
     */
    public void setTitle(String title) {
    }

    public void addChangeListener(ChangeListener listener) {
        _listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        _listeners.remove(listener);
    }
}
