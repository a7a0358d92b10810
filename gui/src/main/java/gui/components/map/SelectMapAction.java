/*
 * Turns mouse activity on a map pane into feature-selection callbacks. Each click, press, release,
 * drag or move converts the event to a map coordinate, asks every layer of the pane's map context
 * for features within a pixel range of that point, and reduces the matches to at most one. The
 * chosen event is stored on the pane and then passed to the listener method for that mouse action.
 * Enter and exit events are ignored.
 */
package gui.components.map;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

import model.Constants;

import org.geotools.data.FeatureResults;
import org.geotools.data.FeatureSource;
import org.geotools.feature.Feature;
import org.geotools.filter.BBoxExpression;
import org.geotools.filter.FilterFactory;
import org.geotools.filter.FilterFactoryImpl;
import org.geotools.filter.GeometryDistanceFilter;
import org.geotools.filter.IllegalFilterException;
import org.geotools.map.MapLayer;
import org.geotools.renderer.j2d.GeoMouseEvent;

/**
 * Utility class for selecting features in map application components.
 *
 */
public class SelectMapAction implements MouseListener, MouseMotionListener {
    /* a reference to the map pane that this listens to */
    private ControllableMapPane _mapPane;

    /* a reference to the listener for events */
    private MapSelectionListener _listener;

    /* the range around the pointer in which to search for instances, in pixels */
    private double _pixelRange = 8;


    public SelectMapAction(ControllableMapPane pane, MapSelectionListener listener) {
	_mapPane = pane;
	_listener = listener;
    }

    /**
     * The range is in screen pixels; getFeatures divides it by the pane's scale factor when each
     * query is built, so a new value applies from the next mouse event on.
     */
    public void setPixelRange(double range) {
	_pixelRange = range;
    }

    public void mouseClicked(MouseEvent event) {
	Point2D centre = getCentre(event);

	AbstractList selectedFeatureEvents = getFeatures(centre);

	handleFeatureSelection(selectedFeatureEvents, MouseEvent.MOUSE_CLICKED, event);
    }

    public void mousePressed(MouseEvent event) {
	Point2D centre = getCentre(event);

	AbstractList selectedFeatureEvents = getFeatures(centre);

	handleFeatureSelection(selectedFeatureEvents, MouseEvent.MOUSE_PRESSED, event);
    }

    public void mouseReleased(MouseEvent event) {
	Point2D centre = getCentre(event);

	AbstractList selectedFeatureEvents = getFeatures(centre);

	handleFeatureSelection(selectedFeatureEvents, MouseEvent.MOUSE_RELEASED, event);
    }

    public void mouseEntered(MouseEvent event) {

    }

    public void mouseExited(MouseEvent event) {

    }

    public void mouseDragged(MouseEvent event) {
	Point2D centre = getCentre(event);
	AbstractList selectedFeatureEvents = getFeatures(centre);
	handleFeatureSelection(selectedFeatureEvents, MouseEvent.MOUSE_DRAGGED, event);
    }

    public void mouseMoved(MouseEvent event) {
	Point2D centre = getCentre(event);
	AbstractList selectedFeatureEvents = getFeatures(centre);
	handleFeatureSelection(selectedFeatureEvents, MouseEvent.MOUSE_MOVED, event);
    }

    /**
     * An empty list goes straight to noFeatureSelected without touching the pane's stored
     * selection. With several matches, the scan stops at the first qualitative feature whose mode
     * is not shadow. Otherwise the smallest area wins, and because the test is strict an earlier
     * feature keeps a tie. Example: areas 5, 2, 2 select the second feature, but areas 5, 2
     * followed by a non-shadow qualitative feature select that third one.
     */
    private void handleFeatureSelection(AbstractList featureEvents, int mode, MouseEvent event) {
	if (featureEvents.size() == 0) {
	    _listener.noFeatureSelected(event);
	} else if(featureEvents.size() == 1) {
	    handleFeatureSelection((FeatureSelectionEvent) featureEvents.get(0), mode, event);
	} else {
	    //no. of features found is bigger than one - prefer a non-shadow qualitative feature,
	    //otherwise select the feature with smallest area
	    double smallestSizeSoFar = Double.MAX_VALUE;
	    FeatureSelectionEvent eventWithSmallestFeatureSoFar = null;

	    int featuresCount = featureEvents.size();
	    for (int i = 0; i < featuresCount; i++) {
		FeatureSelectionEvent nextFeatureEvent;
		//find smallest area
		nextFeatureEvent = (FeatureSelectionEvent) featureEvents.get(i);
		Feature nextFeature = nextFeatureEvent.getSelectedFeature();

		if (nextFeature.getAttribute(Constants.QUALITATIVE_FEATURE_ID_ATTRIBUTE) != null && !Constants.QUALITATIVE_FEATURE_MODE_SHADOW.equals(nextFeature.getAttribute(Constants.QUALITATIVE_FEATURE_MODE))) {
		    eventWithSmallestFeatureSoFar = nextFeatureEvent;
		    break;
		}

		double nextArea = nextFeature.getDefaultGeometry().getArea();
		if (nextArea < smallestSizeSoFar) {
		    smallestSizeSoFar = nextArea;
		    eventWithSmallestFeatureSoFar = nextFeatureEvent;
		}
	    }
	    //send event for selected feature
	    handleFeatureSelection(eventWithSmallestFeatureSoFar, mode, event);
	}
    }

    /* do the actual triggering of the event(s) */
    private void handleFeatureSelection(FeatureSelectionEvent featureEvent, int mode, MouseEvent event) {
	// The pane's selection is set before the listener runs, so the callback can read it. A mode
	// outside the five cases only updates the pane.
	_mapPane.setSelectedFeatureEvent(featureEvent);
	switch (mode) {
	case MouseEvent.MOUSE_CLICKED:
	    _listener.featureSelected(featureEvent, event);
	    break;
	case MouseEvent.MOUSE_PRESSED:
	    _listener.featurePressed(featureEvent, event);
	    break;
	case MouseEvent.MOUSE_RELEASED:
	    _listener.featureReleased(featureEvent, event);
	    break;
	case MouseEvent.MOUSE_MOVED:
	    _listener.featureMovedOver(featureEvent, event);
	    break;
	case MouseEvent.MOUSE_DRAGGED:
	    _listener.featureDragged(featureEvent, event);
	    break;
	}
    }

    /**
     * Returns selection events for all features of all layers that lie within
     * the configured pixel range of the given map point.
     */
    protected AbstractList getFeatures(Point2D pnt) {
	double x = pnt.getX();
        double y = pnt.getY();
	Coordinate cp1 = new Coordinate(x, y);
	// These two corners make a near-zero envelope that stands in for the point. The search radius
	// comes from the distance set on the filter, not from this box.
	Coordinate cp2 = new Coordinate(x + .000001, y + .000001);
	AbstractList selectedFeatureEvents =  new ArrayList();
	GeometryDistanceFilter filt = null;
	FilterFactory ff = new FilterFactoryImpl();
	try {
	    filt = ff.createGeometryDistanceFilter((short) 24);
	    Envelope bbArea = new Envelope(cp1, cp2);
	    BBoxExpression bb = ff.createBBoxExpression(bbArea);
	    // The right-hand geometry is set once and shared by every layer query;
	    // getFeaturesFromLayer sets the left-hand geometry again for each layer.
	    filt.addRightGeometry(bb);
	    // Converts the pixel range into map units. For example, 8 pixels at a scale factor of 4
	    // gives a distance of 2.
	    filt.setDistance(_pixelRange / _mapPane.getScaleFactor());

	    MapLayer[] layers = _mapPane.getMapContext().getLayers();

	    for (int i = 0; i < layers.length; i++) {
		Collection features = getFeaturesFromLayer(layers[i], filt, ff);

		// Matches from all layers go into one list in layer order, and that order decides which
		// feature wins the non-shadow qualitative preference in handleFeatureSelection.
		Collection events = FeatureSelectionEventFactory.createFeatureSelectionEvent(_mapPane, features, layers[i]);
		selectedFeatureEvents.addAll(events);
	    }

	    return selectedFeatureEvents;
	} catch (IllegalFilterException e) {
	    // On a filter error, the events gathered so far are returned. This may be an empty list,
	    // which callers treat as no selection.
	    e.printStackTrace();
	}
	return selectedFeatureEvents;
    }

    private Collection getFeaturesFromLayer(MapLayer layer, GeometryDistanceFilter filt, FilterFactory ff) throws IllegalFilterException {
	// A schema without a default geometry has nothing to measure distance against, so the layer
	// adds nothing.
	if (layer.getFeatureSource().getSchema().getDefaultGeometry() == null) {
	    return new ArrayList();
	}

	try {
	    filt.addLeftGeometry(ff.createAttributeExpression(layer.getFeatureSource().getSchema(), layer.getFeatureSource().getSchema().getDefaultGeometry().getName()));
	    FeatureSource fs = layer.getFeatureSource();
	    FeatureResults fr = fs.getFeatures(filt);
	    return fr.collection();
	} catch (Exception e1) {
	    e1.printStackTrace();
	    return new ArrayList();
	}
    }

    private Point2D getCentre (MouseEvent event) {
	// The cast requires the pane to deliver GeoMouseEvent instances; any other MouseEvent throws
	// ClassCastException here.
	GeoMouseEvent ge = (GeoMouseEvent) event;
	return ge.getMapCoordinate(null);
    }

}
