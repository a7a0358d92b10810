/*
 * Stand-in for GeoTools 2.x org.geotools.feature.FeatureIterator (stubs/, see README).
 */
package org.geotools.feature;

import java.util.Iterator;

/**
 * Casts each element of the wrapped iterator to Feature.
 */
public class FeatureIterator {

    private final Iterator _features;

    FeatureIterator(Iterator features) {
        _features = features;
    }

    public boolean hasNext() {
        return _features.hasNext();
    }

    public Feature next() {
        return (Feature) _features.next();
    }
}
