package gui.components.map;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.TransferHandler;

/**
 * A MapDnD is a listener class that oversees and facilitates drag-and-drop
 * actions performed in a map in order to highlight features at mouse click,
 * movement, or dragging.
 */
public class MapDnD implements MapSelectionListener
{
    /** The map pane in which actions occur. */
    private ControllableMapPane _mapPane;

    /**
     * A simple highlighter for geographical features when the mouse clicks on or has
     * hovered over them.
     */
    private FeatureHighlighter _highlighter;
    
    /**
     * The state of whether dragging is occurring, which will have map
     * movement deactivated.
     */
    private boolean _dragging;

    /**
     * Creates a new MapDnD instance.
     */
    public MapDnD(ControllableMapPane mapPane)
    {
        _mapPane = mapPane;
        _highlighter = new FeatureHighlighter(mapPane.getMapContext());
    }

    /**
     * Receives notified from a map pane that a geographical feature has been
     * clicked upon.
     * 
     * @param selectedFeature The Feature that has been selected on the map by
     *        the mouse click, along with the map layer containing it.
     * @param event The mouse event for the selection.
     */
    public void featureSelected(FeatureSelectionEvent selectedFeature, MouseEvent event)
    {
        
    }

    /**
     * Receives notified from a map pane that a geographical feature has been
     * deselected when the mouse one of the mouse buttons is clicked on an empty
     * location of the map.
     * 
     * @param event The mouse event for the deselection.
     */
    public void noFeatureSelected(MouseEvent event)
    {
        // While a feature drag is under way, drag events over empty map leave the highlight in
        // place. All other empty-map events clear the highlight and restore the crosshair.
        if (!(_dragging && event.getID() == MouseEvent.MOUSE_DRAGGED))
        {
            _highlighter.reset();
            _mapPane.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
        }
    }

    /**
     * Receives notified from a map pane that a Feature has been hovered over in
     * some way (eg. cursor is located on top of a point feature, or the cursor
     * is location on a polygon or line feature).
     * 
     * @param featureEvent The event representing a mouse hovering action over a
     *        geographical Feature, along with the map layer containing it.
     * @param event The mouse event for the hovering action.
     */
    public void featureMovedOver(FeatureSelectionEvent featureEvent, MouseEvent event)
  	{
        // highlightFeature removes the previous highlight first, so moving between features shows
        // only one at a time.
        _highlighter.highlightFeature(featureEvent);
    	_mapPane.setCursor(new Cursor(Cursor.HAND_CURSOR));
  	}

    /**
     * Receives notified from a map pane that a geographical feature has been
     * dragged with the mouse from one state to another one.
     * 
     * @param feature The event representing a mouse dragging event of a
     *        geographical Feature, along with the map layer containing it.
     * @param event The mouse event for the dragging event.
     */
    public void featureDragged(FeatureSelectionEvent feature, MouseEvent event)
    {
    }

    /**
     * Receives notified from a map pane that a geographical feature has been
     * pressed by the mouse and is being dragged across the map.
     * 
     * @param feature The event representing a mouse dragging event of a
     *        geographical Feature, along with the map layer containing it.
     * @param event The mouse event for the dragging event.
     */
    public void featurePressed(FeatureSelectionEvent feature, MouseEvent event)
    {
        // Zoom is turned off before the export starts, so this press-and-drag cannot also zoom. It
        // stays off until featureReleased.
        _mapPane.setZoomActive(false);
        _dragging = true;
        // The pane must have a transfer handler. The drag is exported as a copy.
        _mapPane.getTransferHandler().exportAsDrag(_mapPane, event, TransferHandler.COPY);
    }

    /**
     * Receives notified from a map pane that a geographical feature has just
     * been released by the mouse, indicating the completion of a dragging
     * action.
     * 
     * @param feature The event representing a mouse dragging event of a
     *        geographical Feature, along with the map layer containing it.
     * @param event The mouse event for the dragging event.
     */
    public void featureReleased(FeatureSelectionEvent feature, MouseEvent event)
    {

        // Undoes what featurePressed set: zoom back on, dragging ended, crosshair cursor.
        _mapPane.setZoomActive(true);
        _dragging = false;
        _mapPane.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
    }
}
