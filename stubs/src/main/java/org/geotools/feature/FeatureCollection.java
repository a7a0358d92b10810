/*
 * Stand-in for GeoTools 2.x org.geotools.feature.FeatureCollection (stubs/, see README): a
 * collection of features that tells its listeners of every change.
 */
package org.geotools.feature;

import java.util.Collection;

public interface FeatureCollection extends Collection {

    FeatureIterator features();

    void addListener(CollectionListener listener);

    void removeListener(CollectionListener listener);
}
