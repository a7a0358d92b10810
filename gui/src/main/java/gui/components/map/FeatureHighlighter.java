package gui.components.map;

import gui.GUIConstants;
import gui.utilities.ExtractMarkVisitor;

import java.awt.Color;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;

import org.geotools.data.FeatureSource;
import org.geotools.data.memory.MemoryDataStore;
import org.geotools.feature.Feature;
import org.geotools.filter.IllegalFilterException;
import org.geotools.map.DefaultMapLayer;
import org.geotools.map.MapContext;
import org.geotools.map.MapLayer;
import org.geotools.styling.Font;
import org.geotools.styling.Graphic;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.Mark;
import org.geotools.styling.PointPlacement;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Stroke;
import org.geotools.styling.Style;
import org.geotools.styling.StyleBuilder;
import org.geotools.styling.TextSymbolizer;

/**
 * Highlights selected features and their labels on top of a map.
 */
public class FeatureHighlighter
{
    /** The size of geographical point symbolisers. */
    private static final double POINT_SYMBOL_SIZE = 10.0;
    
    /**
     * The map context that contains the highlighted feature as well as all other
     * features on the map.
     */
    private MapContext _map;
   
    /** The map layer the contains a copy of the selected feature to highlight. */
    private MapLayer _highlightLayer;
    
    /**
     * The map layers that contain the labels for the highlighted feature in
     * distinct layers as one can not create labels for several, different
     * features.
     */
    private AbstractList _labelLayers = new ArrayList();

    /** The opacity of the highlighter (between 0 and 1, default is 1). */
    private double _opacity = 1;
    
    /** The name of the mark to use in case the feature is a point feature. */
    private String _markName;
      
    /** The colour with which to fill highlighted point, line, or polygon features. */
    private Color _highlightColour;
   
    /** The colour with which to outline highlighted point or polygon features. */
    private Color _highlightAuraColour;
    
    /**
     *  A visitor for extracting mark names from a point symbolizer's mark
     *  (eg. ellipse, square, star, etc.).
     */
    private ExtractMarkVisitor _extractMarkVisitor;
    
    /**
     * Creates a new FeatureHighlighter instance.
     * 
     * @param map The map context in which to place the highlighted copy of the
     *        selected feature.
     */
    public FeatureHighlighter(MapContext map)
    {
        super();
        _map = map;
        _highlightColour = GUIConstants.HIGHLIGHT_COLOUR;
        _highlightAuraColour = GUIConstants.HIGHLIGHT_AURA_COLOUR;
        _extractMarkVisitor = new ExtractMarkVisitor();
    }

    /**
     * Bolden a given Feature so that it is easy to see on the map. A new
     * DefaultMapLayer that contains a cloned copy of the Feature to highlight is
     * created and placed on top of the map context.
     * 
     * @param featureEvent The Feature event to highlight (ie. Feature and the
     *        map layer it appears on).
     */
    public void highlightFeature(FeatureSelectionEvent featureEvent)
    {
        // Any earlier highlight copy and all label layers are removed first, so only one highlight
        // shows. Labels must be added after this call or they are removed at once.
        reset();

        MemoryDataStore highlight = new MemoryDataStore();
        // Each highlight has its own in-memory store holding only this feature, so the new layer
        // draws nothing else.
        highlight.addFeature(featureEvent.getSelectedFeature());

        // Get the FeatureSource for the current MemoryDataStore.
        FeatureSource fs = null;
        try
        {
            String[] typeNames = highlight.getTypeNames();
            // The store holds the one feature type that was just added, so the first type name is
            // the one to read.
            fs = highlight.getFeatureSource(typeNames[0]);

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // A geometry type that is not a line, polygon or point leaves the style null.
        Style sty = createStyle(featureEvent);

        // create a new MapLayer for the highlighted feature to add to the map context
        _highlightLayer = new DefaultMapLayer(fs, sty);

        // add the layer to the map context as the top most
        _map.addLayer(_highlightLayer);
        // Opacity and mark name go back to their defaults after every highlight. Callers must set
        // them again before each highlightFeature call.
        setOpacity(1);
        _markName = null;
    }

    /**
     * Creates a style object based on a given feature event that will then
     * highlight a feature based on its geometry type and the specifications with
     * which the geometry is displayed in the map.
     * 
     * @param featureEvent The Feature event to highlight (ie. Feature and the
     *        map layer it appears on).
     * @return A style that will highlight a feature based on how it appears in
     *         the map and what its geometry type is.
     */
    protected Style createStyle(FeatureSelectionEvent featureEvent)
    {
        Feature feature = featureEvent.getSelectedFeature();
        StyleBuilder sb = new StyleBuilder();
        Style sty = null;
        
        // Setup the hightlight symbol
        String geomType = feature.getDefaultGeometry().getGeometryType();
        if (geomType.equals("LineString") || geomType.equals("MultiLineString"))
        {
            // Lines get a 2-pixel stroke in the highlight colour and no aura.
            Stroke stroke = sb.createStroke((_highlightColour), 2);
            LineSymbolizer sym = sb.createLineSymbolizer(stroke);

            sty = sb.createStyle(sym);
        } else if (geomType.equals("Polygon") || geomType.equals("MultiPolygon"))
        {
            PolygonSymbolizer sym = sb.createPolygonSymbolizer(_highlightColour, _highlightAuraColour, 1);

            sty = sb.createStyle(sym);
        } else if (geomType.equals("Point") || geomType.equals("MultiPoint"))
        {
            Mark mark;
            // Unless a mark name was set, the highlight reuses the mark of the layer the feature
            // was selected from.
            if (_markName == null) {
                mark = sb.createMark(extractMark(featureEvent.getMapLayer()), _highlightColour, _highlightAuraColour, 1);
            } else {
                mark = sb.createMark(_markName, _highlightColour, _highlightAuraColour, 1);
            }
            // Only point highlights use the opacity setting; line and polygon highlights are
            // always fully opaque.
            mark.getFill().setOpacity(sb.literalExpression(_opacity));
            // Opacity 1, size 15 and rotation 0. The mark's fill opacity set above still applies.
            Graphic graphic = sb.createGraphic(null, mark, null,
                                               1, 15, 0);
            
            PointSymbolizer sym = sb.createPointSymbolizer(graphic);
            sty = sb.createStyle(sym);
        }
        return sty;
    }

    /**
     * Extracts the name of the mark of the first provided map layer's style.
     * 
     * @param mapLayer The map layer from which to get the mark.
     * @return The name of the mark drawn for the map layer's style.
     */
    private String extractMark(MapLayer mapLayer)
    {
        // The visitor is shared between calls, so its earlier mark name is cleared before this
        // visit.
        _extractMarkVisitor.reset();
        mapLayer.getStyle().accept(_extractMarkVisitor);
        return _extractMarkVisitor.getMarkName().toString();
    }

    /**
     * Adds the label of a feature to the top of the map context.
     * 
     * @param feature The feature to be labelled.
     * @param attr The attribute to provide the label for the feature.
     * @param fontSize The size of the font to use in the label.
     * @param xAnchor The percentage of the text's length offset from the point
     *        of the actual feature
     * @param yAnchor And index from top to bottom of the rows of text at where
     *        the label is placed in relation to the feature.
     */
    public void highlightLabel(Feature feature, String attr, int fontSize,
            double xAnchor, double yAnchor)
    {
        // Unlike highlightFeature, this does not reset first. Every call adds one more label
        // layer, and the layers build up until reset.
        MemoryDataStore highlight = new MemoryDataStore();
        highlight.addFeature(feature);

        // Get the FeatureSource for the current MemoryDataStore.
        FeatureSource fs = null;
        try
        {
            String[] typeNames = highlight.getTypeNames();
            fs = highlight.getFeatureSource(typeNames[0]);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        
        // create a new MapLayer for the highlighted feature to add to the map context
        Style sty = createLabelStyle(attr, fontSize, xAnchor, yAnchor);
        MapLayer labelLayer = new DefaultMapLayer(fs, sty);
        
        // Kept so that reset and destroy can remove every label layer.
        _labelLayers.add(labelLayer);
        
        // add the layer to the map context as the top most
        _map.addLayer(labelLayer);
    }

    /**
     * Creates a style with the provided values to highlight labels for a
     * particular feature.
     * 
     * @param attr The feature's attribute to use in the label.
     * @param fontSize The size of the font to use in the label.
     * @param xAnchor The percentage of the text's length offset from the point
     *        of the actual feature
     * @param yAnchor And index from top to bottom of the rows of text at where
     *        the label is placed in relation to the feature.
     * @return The style to label a feature according to the given values.
     */
    protected Style createLabelStyle(String attr, int fontSize, double xAnchor,
            double yAnchor)
    {
        StyleBuilder sb = new StyleBuilder();
        Font font = sb.createFont(new java.awt.Font("Arial", java.awt.Font.PLAIN,
                fontSize));
        TextSymbolizer textSymboliser = null;
        try
        {
            // The attribute name gives the label text. Labels are yellow with a halo in the
            // highlight colour.
            textSymboliser = sb.createTextSymbolizer(Color.YELLOW, font, attr);
        }
        catch (IllegalFilterException e1)
        {
            e1.printStackTrace();
        }
        ((PointPlacement) textSymboliser.getLabelPlacement()).getAnchorPoint()
                .setAnchorPointX(sb.literalExpression(xAnchor));
        ((PointPlacement) textSymboliser.getLabelPlacement()).getAnchorPoint()
                .setAnchorPointY(sb.literalExpression(yAnchor));
        // Halo opacity 1, radius 2.
        textSymboliser.setHalo(sb.createHalo(_highlightColour, 1, 2));
        
        return sb.createStyle(textSymboliser);
    }

    /** Removes the highlighted copy of a feature and/or labels at top of the map. */
    public void reset()
    {
        // Remove any highlighted feature copies.
        if (_map.indexOf(_highlightLayer) >= 0)
        {
            // Only removed if the layer is still in the map context.
            _map.removeLayer(_highlightLayer);
            _highlightLayer = null;
        }
        
        // Remove any highlighted feature label copies.
        if (_labelLayers.size() > 0) {
            int size = _labelLayers.size();
            MapLayer nextLabelLayer;
            for (int i = 0; i < size; i++) {
                nextLabelLayer = (MapLayer) _labelLayers.get(i);
                _map.removeLayer(nextLabelLayer);
            }
            // Cleared after removal, so a second reset finds no label layers.
            _labelLayers.clear();
        }
    }
    
    /**
     * Sets the opacity of the highlighting shape that is drawn over the Map.
     * Opacity can range from 0 (transparent) to 1 (opaque) and defaults to 1.
     */
    public void setOpacity(double opacity) {
        // The value is not range-checked. It is used only for the next point highlight and goes
        // back to 1 after it.
        _opacity = opacity;
    }

    /**
     * Sets the name of the mark to use for point features. By default, the mark
     * is set to the same as the mark used for the map layer the feature was
     * selected from.
     */
    public void setMarkName(String name) {
        _markName = name;
    }
    
    /**
     * Destroys any references to objects so that it can be correctly disposed
     * and then garbage collected.
     */
    public void destroy()
    {
        System.out.println("FeatureHighlighter: destroyed");
        
        // After this every field is null, so no other method may be called on this instance.
        _map.removeLayer(_highlightLayer);
        int size = _labelLayers.size();
        for (int i = 0; i < size; i++) {
            _map.removeLayer((MapLayer)_labelLayers.get(i));
        }
        _labelLayers.clear();
        _map = null;
        _highlightLayer = null;
        _labelLayers = null;
        _markName = null;
        _highlightColour = null;
        _highlightAuraColour = null;
        _extractMarkVisitor = null;
    }
}
