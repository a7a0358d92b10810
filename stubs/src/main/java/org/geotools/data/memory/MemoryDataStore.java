/*
 * Stand-in for GeoTools 2.x org.geotools.data.memory.MemoryDataStore (stubs/, see README): holds
 * features in memory, one collection per feature type.
 */
package org.geotools.data.memory;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.geotools.data.CollectionFeatureSource;
import org.geotools.data.FeatureSource;
import org.geotools.feature.Feature;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureCollections;
import org.geotools.feature.FeatureType;

/**
 * Files each added feature under its type name, and the first feature's type becomes the schema
 * for that name; getFeatureSource hands out the stored collection itself, and an unknown name
 * throws IOException.
 */
public class MemoryDataStore {

    private final Map _collections = new LinkedHashMap();

    private final Map _types = new LinkedHashMap();

    public void addFeature(Feature feature) {
        FeatureType type = feature.getFeatureType();
        String name = type.getTypeName();
        FeatureCollection features = (FeatureCollection) _collections.get(name);
        if (features == null) {
            features = FeatureCollections.newCollection();
            _collections.put(name, features);
            _types.put(name, type);
        }
        features.add(feature);
    }

    public String[] getTypeNames() throws IOException {
        return (String[]) _collections.keySet().toArray(new String[0]);
    }

    public FeatureSource getFeatureSource(String typeName) throws IOException {
        FeatureCollection features = (FeatureCollection) _collections.get(typeName);
        if (features == null) {
            throw new IOException("No feature type " + typeName);
        }
        return new CollectionFeatureSource(features, (FeatureType) _types.get(typeName));
    }
}
