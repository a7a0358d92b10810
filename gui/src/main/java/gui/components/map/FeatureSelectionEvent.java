package gui.components.map;

import java.util.EventObject;

import org.geotools.feature.Feature;
import org.geotools.map.MapLayer;

/**
 * An event representing a Feature being selected by clicking on it with the
 * mouse in a map pane along with the knowledge of the layer to which the
 * Feature belongs.
 * 
 */
public class FeatureSelectionEvent extends EventObject
{
	/** The Feature selected by the mouse click event. */
	private Feature _selectedFeature;

	/** The layer to which the Feature belongs to. */
	private MapLayer _layer;

	/**
	 * The source is the pane where the selection happened. EventObject rejects a null source, but
	 * the feature and layer are stored unchecked.
	 */
	public FeatureSelectionEvent(ControllableMapPane source, Feature selectedFeature, MapLayer layer)
    {
        super(source);
        _selectedFeature = selectedFeature;
        _layer = layer;
    }

    /**
	 * Gets the layer that this Feature is shown on.
	 * @return The map layer that contains the selected Feature.
	 */
	public MapLayer getMapLayer()
	{
		return _layer;
	}
	
	/**
	 * Gets the Feature that may be selected by clicking on it.
	 * @return The Feature belonging to the selected map layer.
	 */
	public Feature getSelectedFeature()
	{
		return _selectedFeature;
	}
}
