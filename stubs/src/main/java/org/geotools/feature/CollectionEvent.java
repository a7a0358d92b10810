/*
 * Stand-in for GeoTools 2.x org.geotools.feature.CollectionEvent (stubs/, see README): names the
 * features that a change added or removed.
 */
package org.geotools.feature;

import java.util.EventObject;

public class CollectionEvent extends EventObject {

    private final Feature[] _features;

    CollectionEvent(FeatureCollection source, Feature[] features) {
        super(source);
        _features = features;
    }

    public Feature[] getFeatures() {
        return _features;
    }
}
