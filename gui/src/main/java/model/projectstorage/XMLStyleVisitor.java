package model.projectstorage;

import java.awt.Color;

import org.geotools.filter.LiteralExpression;
import org.geotools.styling.AnchorPoint;
import org.geotools.styling.Displacement;
import org.geotools.styling.ExternalGraphic;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.Fill;
import org.geotools.styling.Graphic;
import org.geotools.styling.Halo;
import org.geotools.styling.LinePlacement;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.Mark;
import org.geotools.styling.PointPlacement;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Stroke;
import org.geotools.styling.Style;
import org.geotools.styling.StyleVisitor;
import org.geotools.styling.Symbolizer;
import org.geotools.styling.TextSymbolizer;

/**
 * This class is a visitor that will be used to help dynamically write out the
 * styles stored in the categories to an XML File.
 */
public class XMLStyleVisitor implements StyleVisitor
{
	/**
	 * Stays -1 until a Point, Line or Polygon symbolizer is visited, and saveStyle writes nothing
	 * for -1.
	 */
	private int styleType = -1;

	private Color styleColorOne;

	private Color styleColorTwo;

	private double styleThickness;

	private double styleOpacity;

	private String styleSymbol;

	/**
	 * Starting point for the visitor, not used in the class
	 */
	public void visit( Style style )
	{
	}

	/**
	 * This is not used
	 */
	public void visit( Rule rule )
	{
	}

	/**
	 * This is not used
	 */
	public void visit( FeatureTypeStyle featureTypeStyle )
	{
	}

	/**
	 * This is not used
	 */
	public void visit( Fill fill )
	{
	}

	/**
	 * This is not used
	 */
	public void visit( Stroke stroke )
	{
	}

	/**
	 * This is not used since we will be calling the specific methods below
	 */
	public void visit( Symbolizer symbolizer )
	{
	}

	/**
	 * Will visit and get the correct Style Information when called on a
	 * PointSymbolizer
	 */
	public void visit( PointSymbolizer pointSymbolizer )
	{
		// Reset first so that no value from an earlier symbolizer survives into this one.
		clearFields();
		styleType = 1;
		// With any mark count other than one, only the type is set, and the colors, size and
		// symbol stay cleared.
		Mark[] marks = pointSymbolizer.getGraphic().getMarks();
		// we are only looking for a point that has only one mark, so if the
		// length is anything else, it is not a valid point
		if ( marks.length == 1 )
		{
			// get the PointGraphic's Colors
			String color = ( String ) ( ( ( LiteralExpression ) marks[0]
					.getFill().getColor() ).getLiteral() );
			// Expects a literal of the form "#RRGGBB"; for "#FF8000" the pairs give red 255, green
			// 128 and blue 0. A shorter string throws StringIndexOutOfBoundsException, and non-hex
			// digits throw NumberFormatException.
			int red = Integer.parseInt( color.substring( 1, 3 ), 16 );
			int green = Integer.parseInt( color.substring( 3, 5 ), 16 );
			int blue = Integer.parseInt( color.substring( 5, 7 ), 16 );
			styleColorOne = new Color( red, green, blue );

			// The stroke color goes into the second color, which saveStyle writes as BorderColor.
			color = ( String ) ( ( ( LiteralExpression ) marks[0].getStroke()
					.getColor() ).getLiteral() );
			red = Integer.parseInt( color.substring( 1, 3 ), 16 );
			green = Integer.parseInt( color.substring( 3, 5 ), 16 );
			blue = Integer.parseInt( color.substring( 5, 7 ), 16 );
			styleColorTwo = new Color( red, green, blue );

			// get the PointGraphics Size
			styleThickness = Double.parseDouble( ( ( LiteralExpression ) pointSymbolizer
					.getGraphic().getSize() ).getLiteral().toString() );

			// get the PointGraphics Symbol Type
			styleSymbol = ( String ) ( ( ( LiteralExpression ) ( marks[0]
					.getWellKnownName() ) ).getLiteral() );
		}
	}

	/**
	 * Clears the Values from previous Visitor attempts
	 */
	private void clearFields()
	{
		// These are the values a getter returns for anything the last visit did not set.
		styleType = -1;
		styleColorOne = null;
		styleColorTwo = null;
		styleThickness = 0;
		styleOpacity = 0;
		styleSymbol = null;
	}

	/**
	 * Will visit and get the correct Style Information when called on a
	 * LineSymbolizer
	 */
	public void visit( LineSymbolizer lineSymbolizer )
	{
		clearFields();
		styleType = 0;
		// get the LineColor
		String color = ( String ) ( ( ( LiteralExpression ) lineSymbolizer
				.getStroke().getColor() ).getLiteral() );
		// Uses the same "#RRGGBB" parsing as points; a line sets no second color, opacity or
		// symbol.
		int red = Integer.parseInt( color.substring( 1, 3 ), 16 );
		int green = Integer.parseInt( color.substring( 3, 5 ), 16 );
		int blue = Integer.parseInt( color.substring( 5, 7 ), 16 );
		styleColorOne = new Color( red, green, blue );

		// get the LineSize
		styleThickness = Double.parseDouble( ( ( LiteralExpression ) lineSymbolizer
				.getStroke().getWidth() ).getLiteral().toString() );
	}

	/**
	 * Will visit and get the correct Style Information when called on a
	 * PolygonSymbolizer
	 */
	public void visit( PolygonSymbolizer polygonSymbolizer )
	{
		clearFields();
		// The opacity literal must hold a Double, or the cast throws ClassCastException. The fill
		// color is stored as the first color and the stroke color as the second.
		styleType = 2;
		// get the Opacity of the Polygon
		styleOpacity = ( ( Double ) ( ( LiteralExpression ) polygonSymbolizer
				.getFill().getOpacity() ).getLiteral() ).doubleValue();

		// get the FillColor
		String color = ( String ) ( ( ( LiteralExpression ) polygonSymbolizer
				.getFill().getColor() ).getLiteral() );
		int red = Integer.parseInt( color.substring( 1, 3 ), 16 );
		int green = Integer.parseInt( color.substring( 3, 5 ), 16 );
		int blue = Integer.parseInt( color.substring( 5, 7 ), 16 );
		styleColorOne = new Color( red, green, blue );

		// get the LineColor
		color = ( String ) ( ( ( LiteralExpression ) polygonSymbolizer
				.getStroke().getColor() ).getLiteral() );
		red = Integer.parseInt( color.substring( 1, 3 ), 16 );
		green = Integer.parseInt( color.substring( 3, 5 ), 16 );
		blue = Integer.parseInt( color.substring( 5, 7 ), 16 );
		styleColorTwo = new Color( red, green, blue );
	}

	/**
	 * This is not used
	 */
	public void visit( TextSymbolizer textSymbolizer )
	{

	}

	/**
	 * This is not used, since we use the correct Visitor Methods
	 */
	public void visit( Graphic graphic )
	{
	}

	/**
	 * This is not used
	 */
	public void visit( Mark mark )
	{
	}

	/**
	 * This is not used
	 */
	public void visit( ExternalGraphic externalGraphic )
	{
	}

	/**
	 * This and the following visit methods are not used
	 */
	public void visit( PointPlacement pointPlacement )
	{

	}

	/**
	 * Also empty, so no placement, anchor, displacement or halo data is saved.
	 */
	public void visit( AnchorPoint anchorPoint )
	{

	}

	public void visit( Displacement displacement )
	{

	}

	public void visit( LinePlacement linePlacement )
	{

	}

	public void visit( Halo halo )
	{

	}

	/**
	 * Returns the styleType that this Visitor Encountered. It will be 0 for
	 * Line Styles 1 for Point Styles 2 for Polygon Styles -1 for a
	 * Non-Supported Style
	 * 
	 * @return styleType - 0 for Line 1 for Point 2 for Polygon -1 for Not
	 *         Found/Not Supported
	 */
	public int getStyleType()
	{
		// saveStyle reads this to choose which elements to write.
		return styleType;
	}

	/**
	 * for Polygon: FillColor for Line: LineColor for Point: FillColor
	 * 
	 * @return styleColorOne
	 */
	public Color getColorOne()
	{
		return styleColorOne;
	}

	/**
	 * for Polygon: LineColor for Line: N/A for Point: BorderColor
	 * 
	 * @return styleColorTwo
	 */
	public Color getColorTwo()
	{
		return styleColorTwo;
	}

	/**
	 * for Polygon: Opacity for Line: N/A for Point: N/A
	 * 
	 * @return styleOpacity
	 */
	public double getOpacity()
	{
		return styleOpacity;
	}

	/**
	 * for Polygon: N/A for Line: LineThickness for Point: SymbolSize
	 * 
	 * @return styleThickness
	 */
	public double getStyleWidth()
	{
		return styleThickness;
	}

	/**
	 * for Polygon: N/A for Line: N/A for Point: SymbolString - MarkString
	 * 
	 * @return styleSymbol
	 */
	public String getSymbolType()
	{
		return styleSymbol;
	}
}
