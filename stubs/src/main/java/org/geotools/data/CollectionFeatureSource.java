/*
 * Part of the GeoTools 2.x stand-in (stubs/, see README): a FeatureSource that serves a live
 * feature collection, as map layers, the memory store and the shapefile store need.
 */
package org.geotools.data;

import java.util.Iterator;

import org.geotools.feature.AttributeType;
import org.geotools.feature.Feature;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureCollections;
import org.geotools.feature.FeatureType;
import org.geotools.feature.FeatureTypeFactory;
import org.geotools.feature.SchemaException;
import org.geotools.filter.Filter;

public class CollectionFeatureSource implements FeatureSource {

    private final FeatureCollection _features;

    private FeatureType _schema;

    /** schema may be null: it is then the first feature's type, or an empty type. */
    public CollectionFeatureSource(FeatureCollection features, FeatureType schema) {
        _features = features;
        _schema = schema;
    }

    public FeatureResults getFeatures() {
        return () -> _features;
    }

    public FeatureResults getFeatures(Filter filter) {
        FeatureCollection passed = FeatureCollections.newCollection();
        for (Iterator i = _features.iterator(); i.hasNext();) {
            Feature next = (Feature) i.next();
            if (filter.contains(next)) {
                passed.add(next);
            }
        }
        return () -> passed;
    }

    public FeatureType getSchema() {
        if (_schema != null) {
            return _schema;
        }
        if (!_features.isEmpty()) {
            return ((Feature) _features.iterator().next()).getFeatureType();
        }
        try {
            _schema = FeatureTypeFactory.newFeatureType(new AttributeType[0], "EMPTY");
        } catch (SchemaException e) {
            throw new IllegalStateException(e);
        }
        return _schema;
    }
}
