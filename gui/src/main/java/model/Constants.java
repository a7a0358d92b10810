/*
 * Gathers the static definitions: the attribute and mode keys for qualitative features, the
 * nearness sentinel, one core qualitative FeatureType built during class initialisation, a shared
 * WKTReader, and factories for default queries and GeoTools map styles. Schema failures are
 * printed and give null rather than an exception, so callers must be ready for a null FeatureType.
 */
package model;

import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.io.WKTReader;

import java.awt.Color;

import model.datastructures.CategoryStyle;
import model.datastructures.QueryObject;
import model.factories.CategoryStyleFactory;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.AttributeType;
import org.geotools.feature.AttributeTypeFactory;
import org.geotools.feature.FeatureType;
import org.geotools.feature.FeatureTypeFactory;
import org.geotools.feature.SchemaException;
import org.geotools.filter.IllegalFilterException;
import org.geotools.styling.Font;
import org.geotools.styling.Graphic;
import org.geotools.styling.Mark;
import org.geotools.styling.PointPlacement;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Style;
import org.geotools.styling.StyleBuilder;
import org.geotools.styling.Symbolizer;
import org.geotools.styling.TextSymbolizer;

/**
 * Static fields initialise in textual order, so the core schema is built while WKT_READER is still
 * null.
 */
public class Constants
{
	// The qualitative feature schema
	private static final String QUALITATIVE_FEATURE_FEATURETYPE_NAME = "CORE_QUALITATIVE_FEATURE_FEATURETYPE";
	
	public static final String QUALITATIVE_FEATURE_ID_ATTRIBUTE = "QUALITATIVE_FEATURE_ID_ATTRIBUTE";
	private static final Color QUALITATIVE_FEATURE_STYLE_TEXT_COLOUR = new Color( 100, 100, 255 );
	public static final String SHADOW_FEATURE = "SHADOW_FEATURE";
	
	public static final String QUALITATIVE_CATEGORY_NAME = "Qualitative Category";
	public static final String QUALITATIVE_FEATURE_MODE = "QUALITATIVE_FEATURE_MODE";
	public static final String QUALITATIVE_FEATURE_FITTNESS_PERCENTAGE = "QUALITATIVE_FEATURE_FITTNESS_PERCENTAGE";
	
	public static final String QUALITATIVE_FEATURE_GEOMETRY = "the_point_geom";

	public static final String QUALITATIVE_FEATURE_MODE_NORMAL = "NORMAL";
	public static final String QUALITATIVE_FEATURE_MODE_DRAGGING = "DRAGGING";
	public static final String QUALITATIVE_FEATURE_MODE_SHADOW = "SHADOW";

    /**
     * This is the value newProject resets the model's nearness to.
     */
    public static final double NULL_NEARNESS = -1.0; 
	
	/**
	 * Built once during class initialisation and shared by every caller; because WKT_READER is
	 * still null at this point, createStaticQFFeatureType must not use it.
	 */
	private static FeatureType _coreQFFeatureType = createStaticQFFeatureType();
	/**
	 * A single reader instance is shared by all callers.
	 */
	public static final WKTReader WKT_READER = new WKTReader();

	
	/**
	 * Each call builds a separate FeatureType with the same name and attributes, so only the field
	 * above is the shared core instance.
	 */
	static public FeatureType createStaticQFFeatureType()
	{
		try
		{
			// The schema has three String attributes (id, mode, fitness) and a JTS Point geometry.
			AttributeType[] types =
			{
					AttributeTypeFactory.newAttributeType( QUALITATIVE_FEATURE_ID_ATTRIBUTE, String.class ),
					AttributeTypeFactory.newAttributeType( QUALITATIVE_FEATURE_MODE, String.class ),
					AttributeTypeFactory.newAttributeType( QUALITATIVE_FEATURE_FITTNESS_PERCENTAGE, String.class ),
					AttributeTypeFactory.newAttributeType( QUALITATIVE_FEATURE_GEOMETRY, Point.class )
			};
	
			// The type name is the same one that getQualitativeCategoryStyle uses for its feature
			// type style, which ties that style to this schema.
			return FeatureTypeFactory.newFeatureType( types, QUALITATIVE_FEATURE_FEATURETYPE_NAME );
		}
		catch( FactoryConfigurationError e )
		{
			e.printStackTrace();
		}
		catch( SchemaException e )
		{
			e.printStackTrace();
		}
		
		// Reached only after one of the two exceptions has been printed; the core field then stays
		// null for the life of the class.
		return null;
	}
	
	/**
	 * Builds a new schema on each call, with no attributes and the name NULL_FEATURE_TYPE; it
	 * returns null if the factory fails.
	 */
	public static FeatureType getDefaultFeatureType()
	{
		try
		{
			return FeatureTypeFactory.newFeatureType( new AttributeType[ 0 ], "NULL_FEATURE_TYPE" );
		}
		catch( FactoryConfigurationError e )
		{
			e.printStackTrace();
		}
		catch( SchemaException e )
		{
			e.printStackTrace();
		}
		return null;
	}
	
	public static FeatureType getCoreQFFeatureType()
	{
		return _coreQFFeatureType;
	}
	
	/**
	 * Each call returns a new QueryObject, so callers can change it without affecting one another.
	 */
	public static QueryObject getNewDefaultQuery()
	{
		return new QueryObject(QueryObject.DEFAULT_QUERY_OBJECT);
	}
	
	/**
	 * Same as the default query, but seeded with the relation default.
	 */
	public static QueryObject getNewDefaultRelationQuery()
	{
		return new QueryObject(QueryObject.DEFAULT_QUERY_RELATION);
	}

    
    public static CategoryStyle getQualitativeCategoryStyle()
    {
        StyleBuilder sb = new StyleBuilder();
                
        Mark yellowTri = sb.createMark( "triangle", Color.YELLOW, QUALITATIVE_FEATURE_STYLE_TEXT_COLOUR, 1.0 );
        // The arguments set no external graphic, the triangle mark and no symbol, with opacity 1,
        // size 15 and rotation 0.
        Graphic graphic = sb.createGraphic( null, yellowTri, null, 1, 15, 0 );
        PointSymbolizer pointSymboliser = sb.createPointSymbolizer( graphic );
        
        Font font = sb.createFont( new java.awt.Font( "Arial", java.awt.Font.PLAIN, 9 ) );
        
	    TextSymbolizer textSymboliser = null;
        try
        {
            // The label text is taken from the feature's ID attribute, drawn in yellow with the 9
            // point font.
            textSymboliser = sb.createTextSymbolizer( Color.YELLOW, font, QUALITATIVE_FEATURE_ID_ATTRIBUTE );
            
            /*
             * Offset the label's anchor point relative to the triangle.
             */
            ((PointPlacement) textSymboliser.getLabelPlacement()).getAnchorPoint().setAnchorPointX( sb.literalExpression( -0.10 ) );
            ((PointPlacement) textSymboliser.getLabelPlacement()).getAnchorPoint().setAnchorPointY( sb.literalExpression( -0.3 ) );
        }
        catch( IllegalFilterException e )
        {
            e.printStackTrace();
        }
        
        // The halo uses the blue text colour at opacity 1.0 with radius 2.0, which outlines the
        // yellow label.
        textSymboliser.setHalo( sb.createHalo( QUALITATIVE_FEATURE_STYLE_TEXT_COLOUR, 1.0, 2.0 ) );
        
        // Symbolizers in this order draw the triangle first and then the label on top of it.
        Rule rule = sb.createRule( new Symbolizer[]{pointSymboliser, textSymboliser} );
        Style style = sb.createStyle();
        style.addFeatureTypeStyle( sb.createFeatureTypeStyle( QUALITATIVE_FEATURE_FEATURETYPE_NAME, rule ) );
        
        // The GeoTools Style is wrapped in the application's CategoryStyle type.
        CategoryStyle catStyle = CategoryStyleFactory.createCategoryStyle();
        catStyle.setStyle( style );
        return catStyle;
    }

 

    
    /**
     * A style created with no feature type styles has no rules, so nothing is drawn with it.
     */
    public static Style getInvisibleStyle() {
    	StyleBuilder sb = new StyleBuilder();    	
    	return sb.createStyle();
    }
}
