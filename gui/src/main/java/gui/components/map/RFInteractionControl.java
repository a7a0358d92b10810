package gui.components.map;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;

import model.Constants;
import model.datastructures.Category;
import model.datastructures.RelativeCategory;
import model.factories.CategoryFactory;

import org.geotools.feature.Feature;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.map.MapLayer;
import org.geotools.renderer.j2d.GeoMouseEvent;
import org.geotools.styling.Style;

/**
 * RFInteractionControl allows for quantitative data to be modified by
 * dragging and dropping qualitative data features on a map. The control
 * has the authority to deciding whether qualitative data may be modified
 * or not.
 */
public class RFInteractionControl implements MapSelectionListener
{
	/**
	 * Font sizes for the fitness-percentage label (SCORE) and the ID label (NAME).
	 */
	private static final int SCORE_FONT_SIZE = 12;
	private static final int NAME_FONT_SIZE = 9;
	
	/** A simple highlighter for the selected qualitative feature. */
	private FeatureHighlighter _highlighter;
	
	/** Knowledge of where qualitative features must appear. */
	private RelativeCategory _qualitativeData;
	
	/** The event describing the qualitative feature being selected. */
	private FeatureSelectionEvent _activeDraggingFeatureEvent;
	
	/** The access point to the main map viewing area of the user interface. */
	private ViewMap _mapViewer;
	
	/** 
	 * The map layer that currently contains the same location as the selected
	 * feature.
	 */
	private MapLayer _currentQualitativeLayer;
	
	/** The default, unhighlighted style of the qualitative feature layers. */
	private Style _defaultUnselectedQFStyle;
	
	/** The transparent style used to hide a qualitative feature layer. */
	private Style _invisibleStyle;
	
	/** Layers containing individual qualitative features. */
	private AbstractMap _layers;

	/**
	 * Creates a new RFInteractionControl instance.
	 * 
	 * @param mapViewer The main map view of the user interface.
	 * @param qualitativeData The qualitative features to control.
	 */
	public RFInteractionControl(ViewMap mapViewer, RelativeCategory qualitativeData)
	{
	    _mapViewer = mapViewer;
		_qualitativeData = qualitativeData;
		_invisibleStyle = Constants.getInvisibleStyle(); 	    
		_layers = new HashMap();
		// Building the layers here adds them to the map context as soon as the control is created.
		buildQualitativeFeatureLayers();
	}

	/**
	 * Constructs the layers for all qualitative features present in the map
	 * context.
	 */
	public void buildQualitativeFeatureLayers()
	{
		// The map may have a new context, so the highlighter is made for the context shown now.
		_highlighter = new FeatureHighlighter(_mapViewer.getMapPane().getMapContext());
		Iterator qualitativeFeatures = _qualitativeData.getFeatureCollection().iterator();
		
		MapLayer nextLayer;
		Feature nextFeature;
		Category newCategory;
		while (qualitativeFeatures.hasNext()) {
			nextFeature = (Feature) qualitativeFeatures.next();
			// One single-feature category and layer per feature, so each feature's layer can be
			// hidden or restyled alone.
			newCategory = CategoryFactory.createCategory();
			newCategory.setCategoryStyle(_qualitativeData.getCategoryStyle());
			newCategory.addFeature(nextFeature);
			nextLayer = _mapViewer.buildLayer(newCategory);
			_mapViewer.getMapPane().getMapContext().addLayer(nextLayer);
			// Lookups in this map depend on the Feature's equals and hashCode.
			_layers.put(nextFeature, nextLayer);
		}
		
		Iterator features = _qualitativeData.getFeatureCollection().iterator();
		if (features.hasNext()) {
		    // Every layer is built with the same category style, so the first layer's style serves
		    // as the default for all. With no features it stays null.
		    _defaultUnselectedQFStyle = ((MapLayer)_layers.get(features.next())).getStyle();
		}
	}
	
	/**
	 * Makes all QF layers show the default style.
	 */
	private void showUnselectedQualitativeFeaturesLayers() {
	    Iterator features = _layers.keySet().iterator();
	    MapLayer layer;
	    while (features.hasNext()) {
	        layer = (MapLayer)_layers.get(features.next());
	        // Shows every feature layer again, including any hidden one.
	        layer.setStyle(_defaultUnselectedQFStyle);
	    }
	}
	
	/**
	 * Hides the feature in the QF layer by making it transparent.
	 * @param feature QualitativeFeature to hide.
	 */
	private void hideUnselectedQualitativeFeaturesLayer(Feature feature) {
	    MapLayer layer = (MapLayer)_layers.get(feature);
	    // The feature must be a key in the layer map, or this line fails.
	    layer.setStyle(_invisibleStyle);
	}
	
	/**
	 * Reset any prior highlight of the map to its default, unhighlighted
	 * state. This includes removing any layers containing highlight Features
	 * and stylings.
	 */
	private void resetHighlight() {
	    showUnselectedQualitativeFeaturesLayers();
	    _highlighter.reset();
	}
	
	/**
	 * Highlight a qualitative feature. A copy of the highlighted qualitative
	 * feature is placed on the map in a new highlighted map layer along 
	 * with labels containing the feature's id and fitness percentage to
	 * show over the map.
	 * 
	 * @param feature The qualitative feature event to highlight (ie. Feature 
	 * and the map layer it appears on).
	 */
	private void highlightFeature(FeatureSelectionEvent feature)
	{
        // highlightFeature clears the mark name each time, so it must be set again before every
        // call.
        _highlighter.setMarkName("triangle");
        _highlighter.highlightFeature(feature);
        // The labels must come after highlightFeature, whose reset would otherwise remove them.
        // The anchor values place the ID label and the score label at different offsets around the
        // point.
        _highlighter.highlightLabel(feature.getSelectedFeature(),
                Constants.QUALITATIVE_FEATURE_ID_ATTRIBUTE, NAME_FONT_SIZE, -0.1, -0.3);
        _highlighter.highlightLabel(feature.getSelectedFeature(),
                Constants.QUALITATIVE_FEATURE_FITTNESS_PERCENTAGE, SCORE_FONT_SIZE, -1.1, 1.9);
    }
	
	/**
	 * Highlight a qualitative feature being dragged. A 
     * copy of the highlighted qualitative feature is placed on the map in a 
     * new highlighted map layer with 20% opacity to show over the map.
     * 
     * @param feature The qualitative feature that is being dragged (ie. 
     *        Feature and the map layer it appears on).
     */
	private void highlightDraggingFeature(FeatureSelectionEvent feature) {
	    _highlighter.setMarkName("triangle");
	    // Opacity 0.2 applies to the point highlight's fill only and reverts after this highlight.
	    _highlighter.setOpacity(0.2);
        _highlighter.highlightFeature(feature);
        _highlighter.highlightLabel(feature.getSelectedFeature(), "", 0, 0, 0);
	}
	
	/**
	 * A feature can only be a qualitative feature if it appears in 
	 * _qualitativeData.
	 * 
	 * @param feature A feature that is to be tested for qualitative feature
	 *        status.
	 * @return True if it is a qualitative feature, false otherwise.
	 */
	private boolean isQualitativeFeature(Feature feature) {
	    // -1 means the feature is not among the qualitative features.
	    int index = _qualitativeData.getIndexOfFeature(feature);
	    if (index == -1) {
	        return false;
	    } else {
	        return true;
	    }
	}
	
	/**
	 * Does nothing; selection is handled on press, drag and release.
	 * 
	 * @param selectedFeature The geographical feature that has been selected,
	 *        along with the layer to which it belongs.
	 * @param event The mouse event that is associated with the geographical
	 *        feature.
	 */
	public void featureSelected(FeatureSelectionEvent selectedFeature, MouseEvent event) {
	}

	/**
	 * Reset the unselected qualitative feature when a feature selection
	 * event occurs and there is no feature selected.
	 * 
	 * @param event The mouse event that is associated with the geographical
	 *        feature.
	 */
	public void noFeatureSelected(MouseEvent event) {
	    // if mouse button 1 moves and mouse was not moved onto a feature
	    // for selection...
	    resetHighlight();
	    // The highlight is always cleared first. A drag over empty map still moves an active
	    // feature, and a release over empty map still drops it. Any other event ends the drag
	    // state.
	    if (event.getID() == MouseEvent.MOUSE_DRAGGED &&
	        _activeDraggingFeatureEvent != null) {
	        
	        // A null event is passed, as featureDragged reads only the active drag event.
	        featureDragged(null, event);
	    } else if (event.getID() == MouseEvent.MOUSE_RELEASED) {
	        featureReleased(null, event);
	    } else {
	        _mapViewer.getMapPane().setCursor(new Cursor (Cursor.CROSSHAIR_CURSOR));
	        _activeDraggingFeatureEvent = null;
	    }
	}
	
	/**
	 * Highlights a qualitative feature for user feedback on mouse movements
	 * in relation to qualitative features. If the feature selected is not a
	 * qualitative feature, any highlight is reset.
	 * 
	 * @param featureEvent The geographical feature that has been selected
	 *        beneath the mouse cursor, along with the layer to which it
	 *        belongs.
	 * @param event The mouse event that is associated with the geographical
     *        feature.
	 */
	public void featureMovedOver(FeatureSelectionEvent featureEvent, MouseEvent event)
	{ 
		Feature selectedFeature = featureEvent.getSelectedFeature();
		// Features that are not qualitative only clear the highlight.
		if (!isQualitativeFeature(selectedFeature)) {
            resetHighlight();
            return;
        }
		
        // The original layer is hidden so that only the highlighted copy shows; a feature
        // highlighted before shows its own layer again.
        showUnselectedQualitativeFeaturesLayers();
        hideUnselectedQualitativeFeaturesLayer(selectedFeature);
		highlightFeature(featureEvent);
		_mapViewer.getMapPane().setCursor(new Cursor (Cursor.HAND_CURSOR));
  	}

	/**
	 * Dragging a selected qualitative feature by the mouse across the map
	 * will cause the active selected qualitative feature to move to the
	 * new position, but remain transparent so that all relevant extents
	 * of the object are shown on the map.
	 * 
	 * @param feature The qualitative feature event that is to be dragged across
	 *        the map (ie. Feature and the map layer it appears on).
	 * @param event The mouse event that is associated with the geographical
     *        feature.
	 */
	public void featureDragged(FeatureSelectionEvent feature, MouseEvent event) {
	    // Drag events are ignored unless a press on a qualitative feature started a drag.
	    if (_activeDraggingFeatureEvent == null) {
	        return;
	    }
	    
	    Feature draggingFeature = _activeDraggingFeatureEvent.getSelectedFeature();
	    hideUnselectedQualitativeFeaturesLayer(draggingFeature);
	    
	    // The event must be a GeoMouseEvent so its map coordinate can be read.
	    GeoMouseEvent ge = (GeoMouseEvent) event;
        Point2D centre = ge.getMapCoordinate(null);
        
        // The mouse's map position is written into the geometry's coordinate in place. This moves
        // the dragged Feature object itself.
        draggingFeature.getDefaultGeometry().getCoordinate().x = centre.getX();
        draggingFeature.getDefaultGeometry().getCoordinate().y = centre.getY();
        draggingFeature.getDefaultGeometry().geometryChanged();
        
        highlightDraggingFeature(_activeDraggingFeatureEvent);
	}

	/**
	 * When the left mouse button is pressed on a qualitative feature,
	 * dragging of that feature is enabled. If the feature selected is
	 * not a qualitative feature, no action occurs.
	 * 
	 * @param featureEvent The geographical qualitative feature that has been
     *        selected, along with the layer to which it belongs.
     * @param event The mouse event that is associated with the geographical
     *        feature.
	 */
	public void featurePressed(FeatureSelectionEvent featureEvent, MouseEvent event)
	{ 
		Feature selectedFeature = featureEvent.getSelectedFeature();
		if (!isQualitativeFeature(selectedFeature)) {
		    return;
		}
		
		// A second press while a drag is active is ignored.
		if (_activeDraggingFeatureEvent != null) {
		    return;
		}
		
		resetHighlight();
		hideUnselectedQualitativeFeaturesLayer(selectedFeature);
		
	    // Zoom is turned off so the drag moves the feature instead of zooming. featureReleased
	    // turns it back on.
	    _mapViewer.getMapPane().setZoomActive(false);
		_activeDraggingFeatureEvent = featureEvent;
		setQFMode(_activeDraggingFeatureEvent.getSelectedFeature(), Constants.QUALITATIVE_FEATURE_MODE_DRAGGING);
        highlightDraggingFeature(_activeDraggingFeatureEvent);
	}

	/**
	 * When the currently selected qualitative feature is dropped
	 * (ie. it is released by the mouse) on the map, its fittness score 
	 * is recalculated.
	 * 
	 * @param feature The geographical qualitative feature that has been
     *        released by the mouse, along with the layer to which it
     *        belongs.
     * @param event The mouse event that is associated with the geographical
     *        feature.
	 */
	public void featureReleased(FeatureSelectionEvent feature, MouseEvent event)
	{		
	    if (_activeDraggingFeatureEvent != null) {
	        // Order matters here. Scores are recalculated before listeners are told, then the
	        // dropped feature is highlighted again with its new labels. The drag state is cleared
	        // last because the calls above still read it.
	        _qualitativeData.updateAllQualitativeFeatures();
	        communicateChanged();
	        featureMovedOver(_activeDraggingFeatureEvent, event);
	        setQFMode(_activeDraggingFeatureEvent.getSelectedFeature(), Constants.QUALITATIVE_FEATURE_MODE_NORMAL);
	        _activeDraggingFeatureEvent = null;
	    }
        // Zoom is turned back on for every release, even when no drag was active.
        _mapViewer.getMapPane().setZoomActive(true);
	}
	
	/**
	 * Sets value for QUALITATIVE_FEATURE_MODE of the feature.
	 * 
	 * @param feature A feature that will have its mode changed.
	 * @param mode The mode to set the QUALITATIVE_FEATURE_MODE attribute to.
	 */
	private void setQFMode(Feature feature, String mode) {
	    try {
            // A rejected value is only printed, and the mode stays as it was.
            feature.setAttribute(Constants.QUALITATIVE_FEATURE_MODE, mode);
        } catch (IllegalAttributeException e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * Communicates to those interested that the layer information has changed.
	 */
	private void communicateChanged() {
	   // Listeners get a null argument.
	   _qualitativeData.collectionChanged(null);
	}
	
	/**
	 * Kill all of the component's references so that they can be GCed.
	 */
	public void destroy()
	{
	    // The highlighter removes its own layers, and the per-feature layers leave the map context.
	    _highlighter.destroy();
	    Iterator layers = _layers.values().iterator();
	    while (layers.hasNext()) {
	        _mapViewer.getMapPane().getMapContext().removeLayer((MapLayer) layers.next());
	    }
	    _layers.clear();
	    _highlighter = null;
	    _qualitativeData = null;
	    _activeDraggingFeatureEvent = null;
	    _mapViewer = null;
	    _currentQualitativeLayer = null;
	    _defaultUnselectedQFStyle = null;
	    _invisibleStyle = null;
	    _layers = null;
	}
}
