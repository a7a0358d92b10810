package gui.components.map;

import java.awt.event.MouseEvent;

/**
 * A MapSelectionListener implementing classes recieve notifications of input
 * from map items (ie. Features) in a map pane from mouse movement, clicking and
 * dragging actions.
 */
public interface MapSelectionListener
{

	/**
	 * Receives notified from a map pane that a geographical feature has been
	 * clicked upon.
	 * 
	 * @param selectedFeature
	 *            The Feature that has been selected on the map by the mouse
	 *            click, along with the map layer containing it.
	 * @param event The mouse event for the selection.	 */
	public void featureSelected(FeatureSelectionEvent selectedFeature, MouseEvent event);

	/**
	 * Receives notified from a map pane that a geographical feature has been
	 * deselected when the mouse one of the mouse buttons is clicked on an empty
	 * location of the map.
	 * 
	 * @param event The mouse event for the deselection.
	 */
	public void noFeatureSelected(MouseEvent event);

	/**
	 * Receives notified from a map pane that a Feature has been hovered over in
     * some way (eg. cursor is located on top of a point feature, or the cursor
     * is location on a polygon or line feature).
     * 
     * @param feature The event representing a mouse hovering action over a
     *        geographical Feature, along with the map layer containing it.
     * @param event The mouse event for the hovering action.
	 */
	public void featureMovedOver(FeatureSelectionEvent feature, MouseEvent event);

	/**
	 * Receives notified from a map pane that a geographical feature has been
	 * dragged with the mouse from one state to another one.
	 * 
	 * @param feature The event representing a mouse dragging event of a
     *        geographical Feature, along with the map layer containing it.
     * @param event The mouse event for the dragging event.
	 */
	public void featureDragged(FeatureSelectionEvent feature, MouseEvent event);

	/**
	 * Receives notified from a map pane that a geographical feature has been
	 * pressed by the mouse and is being dragged across the map.
	 * 
	 * @param feature The event representing a mouse dragging event of a
     *        geographical Feature, along with the map layer containing it.
     * @param event The mouse event for the dragging event.
	 */
	public void featurePressed(FeatureSelectionEvent feature, MouseEvent event);

	/**
     * Receives notified from a map pane that a geographical feature has just
     * been released by the mouse, indicating the completion of a dragging
     * action.
     * 
     * @param feature The event representing a mouse dragging event of a
     *        geographical Feature, along with the map layer containing it.
     * @param event The mouse event for the dragging event.
     */
	public void featureReleased(FeatureSelectionEvent feature, MouseEvent event);
}
