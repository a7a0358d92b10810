/*
 * Stand-in for GeoTools 2.x org.geotools.feature.DefaultFeatureCollection (stubs/, see README):
 * features in insertion order, each object once (two features with equal IDs are both kept).
 * add, addAll, remove and removeAll fire one CollectionEvent with the features they changed.
 */
package org.geotools.feature;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stores everything in one insertion-ordered set and notifies listeners synchronously on the
 * calling thread. It loops over a copy of the listener list, so a listener may remove itself while
 * being notified; GeoTools keys this collection by feature ID instead.
 */
class DefaultFeatureCollection extends AbstractCollection implements FeatureCollection {

    private final LinkedHashSet _features = new LinkedHashSet();

    private final List _listeners = new ArrayList();

    public Iterator iterator() {
        return _features.iterator();
    }

    public int size() {
        return _features.size();
    }

    public boolean contains(Object o) {
        return _features.contains(o);
    }

    public boolean add(Object feature) {
        if (!_features.add((Feature) feature)) {
            return false;
        }
        fire(new Feature[] {(Feature) feature});
        return true;
    }

    public boolean addAll(Collection features) {
        List added = new ArrayList();
        for (Iterator i = new ArrayList(features).iterator(); i.hasNext();) {
            Feature next = (Feature) i.next();
            if (_features.add(next)) {
                added.add(next);
            }
        }
        return fireIfAny(added);
    }

    public boolean remove(Object feature) {
        if (!_features.remove(feature)) {
            return false;
        }
        fire(new Feature[] {(Feature) feature});
        return true;
    }

    public boolean removeAll(Collection features) {
        List removed = new ArrayList();
        for (Iterator i = new ArrayList(features).iterator(); i.hasNext();) {
            Object next = i.next();
            if (_features.remove(next)) {
                removed.add(next);
            }
        }
        return fireIfAny(removed);
    }

    public FeatureIterator features() {
        return new FeatureIterator(_features.iterator());
    }

    public void addListener(CollectionListener listener) {
        _listeners.add(listener);
    }

    public void removeListener(CollectionListener listener) {
        _listeners.remove(listener);
    }

    private boolean fireIfAny(List changed) {
        if (changed.isEmpty()) {
            return false;
        }
        fire((Feature[]) changed.toArray(new Feature[changed.size()]));
        return true;
    }

    private void fire(Feature[] changed) {
        CollectionEvent event = new CollectionEvent(this, changed);
        for (Iterator i = new ArrayList(_listeners).iterator(); i.hasNext();) {
            ((CollectionListener) i.next()).collectionChanged(event);
        }
    }
}
