package gui.components.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.geotools.feature.Feature;
import org.geotools.map.MapLayer;

/**
 * Produces events for selecting Features by clicking at the mouse at the map
 * pane location on the map that shows the Feature.
 */
public class FeatureSelectionEventFactory
{
    /**
     * Creates a collection of FeatureSelectionEvents for multiple features
     * events in a batch process that retains information about the map layer and
     * map pane from which the features originated.
     * 
     * @param source The map pane in which the selection took place.
     * @param listOfFeatures The collection of Features that have been selected
     *        at the clicked location.
     * @param layer The map layer that contains all of the Features provided. 
     * @return A collection with one FeatureSelectionEvent per provided Feature.
     */
    public static Collection createFeatureSelectionEvent(
            ControllableMapPane source, Collection listOfFeatures, MapLayer layer)
    {
        // Each feature gets one event, in the collection's iteration order. All events share the
        // same pane and layer. Empty input gives an empty collection.
        Collection featureEvents = new ArrayList();
        Iterator features = listOfFeatures.iterator();
        while (features.hasNext())
        {
            // Every element must be a Feature, or the cast fails.
            Feature nextFeature = (Feature) features.next();
            FeatureSelectionEvent newEvent = new FeatureSelectionEvent(
                    source, nextFeature, layer);
            featureEvents.add(newEvent);
        }
        return featureEvents;
    }
}
