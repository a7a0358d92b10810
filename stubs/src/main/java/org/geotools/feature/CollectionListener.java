/*
 * Stand-in for GeoTools 2.x org.geotools.feature.CollectionListener (stubs/, see README).
 */
package org.geotools.feature;

public interface CollectionListener {

    void collectionChanged(CollectionEvent event);
}
