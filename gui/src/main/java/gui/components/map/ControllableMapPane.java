package gui.components.map;

import gui.utilities.ComponentUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.geotools.gui.swing.StyledMapPane;
import org.geotools.gui.swing.event.ZoomChangeListener;

/**
 * A ControllableMapPane is a subclass of the GeoTools StyledMapPane class that
 * provides zooming activation and deactivation in order to enable drag and drop
 * events to be performed.
 */
public class ControllableMapPane extends StyledMapPane
{
    /** The amount of extra space that the map will have around it. */
    private static final double INTERNAL_PADDING_FACTOR = 0.2;

    /** The flag for whether clicking and dragging on the map will zoom into the map. */
    private boolean _zoomActive = true;

    /** The feature that was most recently selected. */
    private FeatureSelectionEvent _selectedFeatureEvent;

    /**
     * Creates a new ControllableMapPane instance.
     */
    public ControllableMapPane()
    {
        super();
        // Keeps drawing the map while the view is being adjusted, not only once the adjustment
        // ends.
        setPaintingWhileAdjusting(true);
        setBackground(Color.WHITE);
        // The pane paints its own white background over its whole area, so the map always sits on
        // white.
        setOpaque(true);
    }

    /**
     * Zooms to a given shape if active.
     * 
     * @param selection The new location that the map will be seen at.
     */
    protected void mouseSelectionPerformed(Shape selection)
    {
        // With zoom off, a finished mouse selection is dropped so that a drag used for drag and
        // drop does not also zoom the map.
        if (activeZoom())
        {
            super.mouseSelectionPerformed(selection);
        }
    }

    /**
     * Gets the shape to be used by the zooming action if the zooming is active,
     * null otherwise.
     * 
     * @param anchor The beginning point of the area.
     * @return The shape for use in zooming if zooming is active. If zooming is
     *         not allowed, null is returned.
     */
    protected Shape getMouseSelectionShape(Point2D anchor)
    {
        if (activeZoom())
        {
            return super.getMouseSelectionShape(anchor);
        }
        // No selection shape is offered while zoom is off, so the press-and-drag cannot become a
        // zoom selection.
        return null;
    }

    /**
     * Sets whether the zoom function is active.
     * 
     * @param active True for allowing zoom by mouse movement and clicking, false
     *        to disallow zooming.
     */
    public void setZoomActive(boolean active)
    {
        _zoomActive = active;
    }

    /**
     * Gets whether the zoom function is active.
     * 
     * @return True if allowing zoom by mouse movement and clicking, false if
     *         deactivated.
     */
    private boolean activeZoom()
    {
        return _zoomActive;
    }

    /**
     * (Over)Rides StyledMapPane's reset method to ensure that the map is not
     * distorted is it is shrunk by placing sufficient space around that will be
     * taken up by the map in the map pane.
     */
    public void reset()
    {
        Rectangle2D preferredArea = super.getArea();

        // With no area set yet there is nothing to square, so the default reset is used.
        if (preferredArea == null)
        {
            super.reset();
            return;
        }

        // Squares the map area on its longer side and adds padding, so the map keeps its
        // proportions when the pane is not square.
        if (preferredArea.getWidth() > preferredArea.getHeight())
        {
            calculateArea(preferredArea, preferredArea.getWidth());
        }
        else if (preferredArea.getWidth() <= preferredArea.getHeight())
        {
            calculateArea(preferredArea, preferredArea.getHeight());
        }

        // The squared area must be set before the super reset below, which fits it into the screen
        // rectangle.
        setPreferredArea(preferredArea);

        Rectangle actual = getBounds();

        // if there is an insets, take it into account

        Insets insets = getInsets();

        // Before layout the bounds are empty, so the preferred size stands in for the real size.
        if (actual.isEmpty())
        {
            Dimension size = getPreferredSize();
            actual.width = size.width;
            actual.height = size.height;
        }

        // The map is drawn inside the insets, so the origin moves to them and the insets are taken
        // off the size.
        actual.x = insets.left;
        actual.y = insets.top;

        actual.width -= (insets.left + insets.right);
        actual.height -= (insets.top + insets.bottom);

        // now reset the map area to our smaller dimension
        calculateArea(actual, actual.width < actual.height ? actual.width : actual.height);

        // The screen rectangle has been squared on its shorter side plus padding, so both the map
        // area and the pane area are square and the map is not stretched.
        super.reset(actual, true);

        super.repaint(getBounds());
    }

    /**
     * Modifies the provided shape so it corresponds to a new one with the given
     * new side length and added padding value.
     * 
     * @param area The original shape to base the new shape around.
     * @param sideLength The new shape's sides' length.
     */
    private void calculateArea(final Rectangle2D area, final double sideLength)
    {
        // Example: a 100 x 40 area at (0, 0) gives padding 20 and side 120, so diffx = 20 and
        // diffy = 80. The result is (-10, -40, 120, 120), centred on the old area.
        double padding = INTERNAL_PADDING_FACTOR * sideLength;

        double diffx = padding + sideLength - area.getWidth();
        double diffy = padding + sideLength - area.getHeight();

        area.setRect(area.getX() - (diffx / 2), area.getY() - (diffy / 2), padding + sideLength,
                padding + sideLength);
    }

    /**
     * Set which qualitative data feature that is currently seleceted in this map.
     * 
     * @param featureEvent qualitative data features that is currently selected in
     *        this map, or null if not such feature is selected.
     */
    public void setSelectedFeatureEvent(FeatureSelectionEvent featureEvent)
    {
        _selectedFeatureEvent = featureEvent;
    }

    /**
     * Get which qualitative data feature that is currently seleceted in this map.
     * 
     * @return qualitative data features that is currently selected in this map,
     *         or null if not such feature is selected.
     */
    public FeatureSelectionEvent getSelectedFeature()
    {
        return _selectedFeatureEvent;
    }

    /**
     * Destroys any references to layers and listeners so that it can be correctly
     * disposed in preparation for garbage collection.
     */
    public void destroy()
    {
        // Listeners are removed before the layers are cleared and the pane is detached. The pane
        // must still have a parent here.
        ComponentUtilities.removeAllListeners(this);
        ComponentUtilities.removeListeners(this, ZoomChangeListener.class);
        getMapContext().clearLayerList();
        super.removeAll();
        super.getParent().remove(this);
        _selectedFeatureEvent = null;
    }

}
