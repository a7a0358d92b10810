package model.projectstorage;

import java.util.HashMap;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import model.Constants;
import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.datastructures.CategoryStyle;
import model.datastructures.RelativeFeature;

import org.geotools.feature.Feature;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.Rule;
import org.geotools.styling.Style;
import org.geotools.styling.Symbolizer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Takes the current Categories and project properties and writes that data to
 * a file in an XML format.
 */

public class SavingObject
{
	/**
	 * All files are written through this XMLAccess; this class only builds the DOM tree.
	 */
	private XMLAccess xmlAccess;

	/**
	 * Creates a SavingObject that writes its files through the given XMLAccess.
	 */
	public SavingObject( XMLAccess xmlAccess )
	{
		// Not checked for null here; a null only fails when saveProject reaches the write.
		this.xmlAccess = xmlAccess;
	}

	/**
	 * Saves the current Project in an XML file.
	 */
	public void saveProject( String projectName, String projectPath,
			CategoryList categories, String fileName, double nearness, Hashtable featureToPathMap )
	{
		// buildDocument returns null when no DocumentBuilder can be configured, and the first
		// createElement below then throws.
		Document savedProject = buildDocument();

		// the root node: main entry point for XML
		Element root = savedProject.createElement( "GISProject" );

		// the root element is attached to the document
		savedProject.appendChild( root );

		Node node = null;

		// the project name
		node = savedProject.createElement( "ProjectName" );
		node.appendChild( savedProject.createTextNode( projectName ) );
		root.appendChild( node );

		// the project's location
		node = savedProject.createElement( "ProjectPath" );
		node.appendChild( savedProject.createTextNode( projectPath ) );
		root.appendChild( node );

		// save the nearness value
		node = savedProject.createElement( "Nearness" );
		// Written with Double.toString, so 0.5 becomes "0.5" and 0.0001 becomes "1.0E-4".
		node.appendChild( savedProject.createTextNode( nearness + "" ) );
		root.appendChild( node );

		// save the category list
		saveCategories( savedProject, root, categories, featureToPathMap );

		// call XMLAccess to write the project information to the file
		xmlAccess.saveXMLFile( savedProject, fileName );
	}

	/**
	 * Writes out the categories and their styles to the XML File
	 */
	private void saveCategories( Document document, Element root,
			CategoryList categories, Hashtable featureToPathMap )
	{
		// Always attached to root at the end, even when categories is null, so every file has a
		// Categories element.
		Element categoriesElement = document.createElement( "Categories" );

		// Only attached inside the null check, so with no list there is no CategoryCount child.
		Node catCount = document.createElement( "CategoryCount" );

		// without a Category List only the empty Categories element is written
		if ( categories != null )
		{
			// Appended before any Category element, so the count is always the first child of
			// Categories.
			catCount.appendChild( document.createTextNode( categories
					.getContainedSize()
					+ "" ) );
			categoriesElement.appendChild( catCount );

			Element tempCategory = null;
			Element tempCategoryName = null;
			Element tempCategoryType = null;
			Element categoryStyle = null;
			Element featureData = null;

			Category currentCategory = null;
			CategoryStyle currentCategoryStyle = null;

			// One visitor serves every category; its Point, Line and Polygon visits clear all
			// fields before reading new values.
			XMLStyleVisitor xmlStyleVisitor = new XMLStyleVisitor();

			for( int i = 0; i < categories.size(); i++ )
			{
				tempCategory = document.createElement( "Category" );

				currentCategory = ( Category ) categories.get( i );

				// write categoryname
				tempCategoryName = document.createElement( "CategoryName" );
				tempCategoryName.appendChild( document
						.createTextNode( currentCategory.getName() ) );

				tempCategory.appendChild( tempCategoryName );

				// write categories style
				categoryStyle = document.createElement( "Style" );
				currentCategoryStyle = currentCategory.getCategoryStyle();
				// The visitor must be filled before saveStyle reads it; swapping these calls would
				// write the previous category's style.
				visitStyleSymbolizer( currentCategoryStyle.getStyle(),
						xmlStyleVisitor );
				saveStyle( document, categoryStyle, xmlStyleVisitor );
				tempCategory.appendChild( categoryStyle );

				// write features
				featureData = document.createElement( "Features" );
				saveFeatureData( document, featureData, currentCategory,
						featureToPathMap );
				tempCategory.appendChild( featureData );

				// add the data structures pertaining to the current Category to
				// the Categories Element
				categoriesElement.appendChild( tempCategory );
			}
		}
		root.appendChild( categoriesElement );
	}

	/**
	 * Writes out all the FeaturePaths attached to a Category
	 */
	public void saveFeatureData( Document document, Element featureDataRoot,
			Category category, Hashtable featureToPathMap )
	{
		// Maps a path string to its FeatureData element. It is local to this call, so features are
		// grouped by path within one category only.
		HashMap pathNodes = new HashMap();
		Element pathElement = null;
		Element pathValue = null;
		Element featureName = null;
		String pathName = null;
		// get the FeaturePaths needed to restore all features,
		// and add data about each to the XML Document

		for( int i = 0; i < category.getFeatureCount(); i++ )
		{
			// Keys are feature IDs, and values must be Strings or the cast throws
			// ClassCastException. For example, features a and b on path P and c on path Q give two
			// FeatureData elements, P holding a and b, and Q holding c.
			pathName = ( String ) featureToPathMap.get( category
					.getFeatureAt( i ).getID() );
			System.out.println( "Path Found in Map" + pathName );
			// A feature whose ID has no path in the map gets no FeatureData entry.
			if ( pathName != null )
			{
				// Lookup is by exact string, so paths that differ only in case or separators form
				// separate groups.
				pathElement = ( Element ) pathNodes.get( pathName );

				if ( pathElement != null )
				{
					// path already exists

					// add another feature name to the existing feature path
					featureName = document.createElement( "Feature" );
					featureName.appendChild( document
							.createTextNode( category.getFeatureAt( i ).getID() ) );

					pathElement.appendChild( featureName );

				}
				else
				{
					// create a new FeaturePath Element

					// create the Element
					pathElement = document.createElement( "FeatureData" );

					// create the path so we know what to look for
					pathValue = document.createElement( "FeaturePath" );
					pathValue.appendChild( document.createTextNode( pathName ) );

					// create Feature Name Elements
					featureName = document.createElement( "Feature" );
					featureName.appendChild( document
							.createTextNode( category.getFeatureAt( i ).getID() ) );

					// append the path value and one feature name to the
					// element
					pathElement.appendChild( pathValue );
					// FeaturePath is appended just above, so it stays the first child and every
					// later Feature for this path follows it.
					pathElement.appendChild( featureName );

					// append the path Element to the root (Features)
					featureDataRoot.appendChild( pathElement );

					// put the pathElement into the HashMap, so we can reference
					// it if we find another feature along the same path
					pathNodes.put( pathName, pathElement );
				}
			}
			else
			{
				if ( category.getName().equals( Constants.QUALITATIVE_CATEGORY_NAME ) )
				{
					Feature currentFeature = category.getFeatureAt( i );

					if ( currentFeature instanceof RelativeFeature )
					{
						// create Feature Name Elements
						featureName = document.createElement( "Feature" );
						featureName.appendChild( document
								.createTextNode( ( ( RelativeFeature ) currentFeature )
										.getName() ) );
					}
				}
			}
		}

	}

	/**
	 * Saves out the style of the Category, based on it dynamic StyleVisitor
	 * results.
	 */
	public void saveStyle( Document document, Element styleRoot,
			XMLStyleVisitor xmlStyleVisitor )
	{
		// One Type element serves all branches, but it is attached only inside a matching branch,
		// so a style type of -1 leaves the Style element empty.
		Element tempCategoryType = document.createElement( "Type" );
		Element borderColor = null;
		Element fillColor = null;
		Element styleThickness = null;

		// 0 = Line
		if ( xmlStyleVisitor.getStyleType() == 0 )
		{
			// Codes 0, 1 and 2 are the values XMLStyleVisitor sets for Line, Point and Polygon.
			tempCategoryType.appendChild( document.createTextNode( "Line" ) );
			Element red = document.createElement( "Red" );
			red
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getColorOne().getRed()
							+ "" ) );

			Element green = document.createElement( "Green" );
			green.appendChild( document.createTextNode( xmlStyleVisitor
					.getColorOne().getGreen()
					+ "" ) );

			Element blue = document.createElement( "Blue" );
			blue
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getColorOne().getBlue()
							+ "" ) );

			// For a line the visitor's first color is the stroke color, so it is written as
			// BorderColor.
			borderColor = document.createElement( "BorderColor" );
			borderColor.appendChild( red );
			borderColor.appendChild( green );
			borderColor.appendChild( blue );

			styleThickness = document.createElement( "LineSize" );
			styleThickness
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getStyleWidth()
							+ "" ) );

			styleRoot.appendChild( tempCategoryType );
			styleRoot.appendChild( borderColor );
			styleRoot.appendChild( styleThickness );

		}
		// 1 = Point
		if ( xmlStyleVisitor.getStyleType() == 1 )
		{
			tempCategoryType.appendChild( document.createTextNode( "Point" ) );
			Element red = document.createElement( "Red" );
			red
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getColorOne().getRed()
							+ "" ) );

			Element green = document.createElement( "Green" );
			green.appendChild( document.createTextNode( xmlStyleVisitor
					.getColorOne().getGreen()
					+ "" ) );

			Element blue = document.createElement( "Blue" );
			blue
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getColorOne().getBlue()
							+ "" ) );

			// For points and polygons the first color is the fill and the second is the border.
			fillColor = document.createElement( "FillColor" );
			fillColor.appendChild( red );
			fillColor.appendChild( green );
			fillColor.appendChild( blue );

			// New elements are needed here because a DOM node has one parent; appending the
			// earlier red, green and blue again would move them out of FillColor.
			red = document.createElement( "Red" );
			red
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getColorTwo().getRed()
							+ "" ) );

			green = document.createElement( "Green" );
			green.appendChild( document.createTextNode( xmlStyleVisitor
					.getColorTwo().getGreen()
					+ "" ) );

			blue = document.createElement( "Blue" );
			blue
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getColorTwo().getBlue()
							+ "" ) );

			borderColor = document.createElement( "BorderColor" );
			borderColor.appendChild( red );
			borderColor.appendChild( green );
			borderColor.appendChild( blue );

			Element symbolType = document.createElement( "SymbolType" );
			symbolType
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getSymbolType()
							+ "" ) );

			// For points getStyleWidth holds the mark size, so it is written as SymbolSize rather
			// than LineSize.
			styleThickness = document.createElement( "SymbolSize" );
			styleThickness
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getStyleWidth()
							+ "" ) );

			styleRoot.appendChild( tempCategoryType );
			styleRoot.appendChild( borderColor );
			styleRoot.appendChild( fillColor );
			styleRoot.appendChild( symbolType );
			styleRoot.appendChild( styleThickness );

		}
		// 2 = Polygon
		if ( xmlStyleVisitor.getStyleType() == 2 )
		{
			tempCategoryType.appendChild( document.createTextNode( "Polygon" ) );
			Element red = document.createElement( "Red" );
			red
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getColorOne().getRed()
							+ "" ) );

			Element green = document.createElement( "Green" );
			green.appendChild( document.createTextNode( xmlStyleVisitor
					.getColorOne().getGreen()
					+ "" ) );

			Element blue = document.createElement( "Blue" );
			blue
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getColorOne().getBlue()
							+ "" ) );

			fillColor = document.createElement( "FillColor" );
			fillColor.appendChild( red );
			fillColor.appendChild( green );
			fillColor.appendChild( blue );

			red = document.createElement( "Red" );
			red
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getColorTwo().getRed()
							+ "" ) );

			green = document.createElement( "Green" );
			green.appendChild( document.createTextNode( xmlStyleVisitor
					.getColorTwo().getGreen()
					+ "" ) );

			blue = document.createElement( "Blue" );
			blue
					.appendChild( document.createTextNode( xmlStyleVisitor
							.getColorTwo().getBlue()
							+ "" ) );

			borderColor = document.createElement( "BorderColor" );
			borderColor.appendChild( red );
			borderColor.appendChild( green );
			borderColor.appendChild( blue );

			// Written as read from the fill; for example, 0.5 stays "0.5" and no range check is
			// made.
			Element opacity = document.createElement( "Opacity" );
			opacity.appendChild( document.createTextNode( xmlStyleVisitor
					.getOpacity()
					+ "" ) );

			styleRoot.appendChild( tempCategoryType );
			styleRoot.appendChild( borderColor );
			styleRoot.appendChild( fillColor );
			styleRoot.appendChild( opacity );

		}
	}

	/**
	 * Visits the styleSymbolizer and executes the correct visitor pattern
	 * method
	 */
	public void visitStyleSymbolizer( Style style, XMLStyleVisitor visitor )
	{
		// Walks every FeatureTypeStyle, Rule and Symbolizer in order. accept dispatches to the
		// typed visit overload, and because each of those clears the visitor, the last supported
		// symbolizer decides what is saved.
		FeatureTypeStyle[] types = style.getFeatureTypeStyles();

		for( int i = 0; i < types.length; i++ )
		{
			Rule[] rules = types[i].getRules();

			for( int j = 0; j < rules.length; j++ )
			{
				Symbolizer[] symbolisers = rules[j].getSymbolizers();

				for( int k = 0; k < symbolisers.length; k++ )
				{
					symbolisers[k].accept( visitor );
				}
			}
		}
	}

	/**
	 * Builds an empty XML Document for use in writing the project's XML File.
	 * 
	 * @return Document - returns an empty XML Document.
	 */
	public Document buildDocument()
	{
		Document newDocument = null;

		// get a factory
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try
		{
			// get a DocumentBuilder from the factory
			DocumentBuilder builder = factory.newDocumentBuilder();

			// create an empty document
			newDocument = builder.newDocument();
		}
		catch ( ParserConfigurationException pce )
		{
			// The exception is only printed, and the method then returns null.
			pce.printStackTrace();
		}

		return newDocument;
	}
}
