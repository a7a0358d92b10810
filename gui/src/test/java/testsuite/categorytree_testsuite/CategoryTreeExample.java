/*
 * Builds sample GeoTools category data and shows it in a CategoryTree inside a Swing window.
 * getCategoryGraph makes one "road" feature type (a LineString geometry plus a Float width),
 * parses five features from WKT, and splits them into a styled "Roads" and a styled "Streams"
 * category. getEmptyCategoryStructure builds four styled categories with no features, and
 * getCategoryStructure caches that list in the static _data until resetData clears it. main queues
 * createAndShowGUI on the event-dispatch thread, which builds the panel; the panel's constructor
 * fills its tree from getCategoryGraph, not from the cached structure.
 */
package testsuite.categorytree_testsuite;

import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import gui.components.trees.categorytree.CategoryTree;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.datastructures.CategoryStyle;
import model.factories.CategoryFactory;
import model.factories.CategoryStyleFactory;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.AttributeType;
import org.geotools.feature.AttributeTypeFactory;
import org.geotools.feature.Feature;
import org.geotools.feature.FeatureType;
import org.geotools.feature.FeatureTypeFactory;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;
import org.geotools.filter.IllegalFilterException;
import org.geotools.styling.Font;
import org.geotools.styling.Graphic;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.Mark;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Stroke;
import org.geotools.styling.Style;
import org.geotools.styling.StyleBuilder;
import org.geotools.styling.StyleFactoryImpl;
import org.geotools.styling.Symbolizer;
import org.geotools.styling.TextSymbolizer;

/**
 * CategoryTreeExample is a panel that displays the category categoryTree
 * 
 */
public class CategoryTreeExample extends JPanel implements ActionListener {
  /**
   * Tree built once in the constructor; its scroll-pane container, not the tree itself, is what
   * fills the panel's center.
   */
  CategoryTree _tree;

  /**
   * A cached reference to the category categoryTree data
   */
  private static CategoryList _data;

  public CategoryTreeExample() throws FactoryConfigurationError, SchemaException, ParseException,
      IllegalAttributeException, IllegalFilterException {
    // BorderLayout is needed for the PAGE_START and CENTER constraints used below to take effect.
    super(new BorderLayout());
    JPanel buttonPanel = new JPanel();

    // Each new panel builds a fresh list through getCategoryGraph, so the tree shows the two
    // categories with their five features rather than the shared _data.
    _tree = new CategoryTree(getCategoryGraph());

    // Add the scroll pane to this panel.
    add(buttonPanel, BorderLayout.PAGE_START);
    add(_tree.getJScrollPaneContainer(), BorderLayout.CENTER);

  }

  public void actionPerformed(ActionEvent ae) {

  }

  /**
   * A sample categoryTree structure.
   */
  public static CategoryList getCategoryGraph() throws FactoryConfigurationError, SchemaException, ParseException,
      IllegalAttributeException, IllegalFilterException {
    // The order of attribute types in the array passed to newFeatureType sets the order of values
    // in every create call below: geometry first, then width.
    AttributeType geom = AttributeTypeFactory.newAttributeType("the_geom", LineString.class);

    AttributeType roadWidth = AttributeTypeFactory.newAttributeType("width", Float.class);

    // Streams and roads share this single "road" type; only the category they are added to tells
    // them apart.
    FeatureType ftRoad = FeatureTypeFactory.newFeatureType(new AttributeType[] { geom, roadWidth }, "road");

    LineString geometry;
    Float width;
    Feature theStream, theStream2, theStream3, theRoad, theRoad2;
    WKTReader wktReader = new WKTReader();
    // The cast assumes the WKT text is a LINESTRING; any other geometry type would fail the cast,
    // and malformed text raises ParseException.
    geometry = (LineString) wktReader.read("LINESTRING (0 0,10 10)");
    // Width 10 is reused by all three streams, because width is not reassigned until the roads are
    // built.
    width = new Float(10.0f);
    // The second argument is the feature ID, so each feature here needs its own ID string.
    theStream = ftRoad.create(new Object[] { geometry, width }, "Spring Stream");

    geometry = (LineString) wktReader.read("LINESTRING (10 10, 15 15)");
    theStream2 = ftRoad.create(new Object[] { geometry, width }, "Unnamed Stream");

    geometry = (LineString) wktReader.read("LINESTRING (-7 -1,10 10)");
    theStream3 = ftRoad.create(new Object[] { geometry, width }, "Birkdale Stream");

    geometry = (LineString) wktReader.read("LINESTRING (0 5,10 5)");
    width = new Float(15.0f);
    theRoad = ftRoad.create(new Object[] { geometry, width }, "myRoad A");

    // Swapping the order of these two assignments changes nothing, since create reads both current
    // values.
    width = new Float(11.0f);
    geometry = (LineString) wktReader.read("LINESTRING (10 5, 20 18)");
    theRoad2 = ftRoad.create(new Object[] { geometry, width }, "myRoad B");

    // GeoTools2 a simple way to create styles.
    StyleBuilder sb = new StyleBuilder();
    CategoryStyleFactory categoryStyleFactory = new CategoryStyleFactory();

    CategoryStyle streamCatStyle;

    // Streams draw as a single blue line, 3 units wide.
    LineSymbolizer lsStream = sb.createLineSymbolizer(Color.BLUE, 3.0);
    Style streamsStyle = sb.createStyle(lsStream);
    streamCatStyle = CategoryStyleFactory.createCategoryStyle();
    streamCatStyle.setStyle(streamsStyle);

    // Create a Line Style using yellow & black
    LineSymbolizer ls1 = sb.createLineSymbolizer(Color.YELLOW, 1.0);
    LineSymbolizer ls2 = sb.createLineSymbolizer(Color.BLACK, 5.0);
    Style roadsStyle = sb.createStyle();

    roadsStyle.addFeatureTypeStyle(sb.createFeatureTypeStyle(null, sb.createRule(ls2)));
    // Feature type styles render in the order added, so the thin yellow line is drawn over the
    // 5-wide black one, leaving a black edge of 2 units on each side ((5 - 1) / 2).
    roadsStyle.addFeatureTypeStyle(sb.createFeatureTypeStyle(null, sb.createRule(ls1)));
    CategoryStyle roadCatStyle = CategoryStyleFactory.createCategoryStyle();
    roadCatStyle.setStyle(roadsStyle);

    Category category;
    Category category2;
    CategoryFactory factory = new CategoryFactory();

    // Each category gets a name, a style and its features; the Roads style (black with yellow on
    // top) applies to the two roads.
    category = CategoryFactory.createCategory();
    category.setName("Roads");
    category.setCategoryStyle(roadCatStyle);
    category.addFeature(theRoad);
    category.addFeature(theRoad2);

    category2 = CategoryFactory.createCategory();
    category2.setName("Streams");
    category2.setCategoryStyle(streamCatStyle);
    category2.addFeature(theStream);
    category2.addFeature(theStream2);
    category2.addFeature(theStream3);

    // The list holds Roads first, then Streams.
    CategoryList categoryList = new CategoryList();

    categoryList.add(category);
    categoryList.add(category2);

    return categoryList;

  }

  /**
   * Returns the loaded data structure.
   * 
   * @return a CategoryList containing the data structure.
   * @throws FactoryConfigurationError
   * @throws SchemaException
   * @throws ParseException
   * @throws IllegalAttributeException
   */
  public static CategoryList getCategoryStructure() throws FactoryConfigurationError, SchemaException, ParseException,
      IllegalAttributeException, IllegalFilterException {
    // Lazy cache: the first call builds the empty structure and keeps it in _data, and later calls
    // return that same instance until resetData runs.
    if (_data != null)
      return _data;
    else {
      _data = getEmptyCategoryStructure();
      return _data;
    }
  }

  /**
   * Clears memory of the data structure, allowing it to be loaded again.
   */
  public static void resetData() {
    // After this, the next getCategoryStructure call builds a new list; callers still holding the
    // old list keep that separate instance.
    _data = null;
  }

  /**
   * Gets the basic categoryTree without any data.
   * 
   * @return a CategoryList with the basic data structure.
   * @throws SchemaException
   * @throws ParseException
   * @throws IllegalAttributeException
   */
  public static CategoryList getEmptyCategoryStructure() throws FactoryConfigurationError, SchemaException,
      ParseException, IllegalAttributeException, IllegalFilterException {
    // GeoTools2 a simple way to create styles.
    StyleBuilder sb = new StyleBuilder();
    StyleFactoryImpl styleFactory = new StyleFactoryImpl();
    CategoryStyleFactory categoryStyleFactory = new CategoryStyleFactory();

    // The same blue 3.0 stream look as getCategoryGraph, built from an explicit Stroke.
    Stroke stroke = sb.createStroke(Color.BLUE, 3.0);
    LineSymbolizer lsStream = sb.createLineSymbolizer(stroke);
    Style streamsStyle = sb.createStyle(lsStream);
    CategoryStyle streamCatStyle = CategoryStyleFactory.createCategoryStyle();
    streamCatStyle.setStyle(streamsStyle);

    // Create a Line Style using yellow & black
    LineSymbolizer ls1 = sb.createLineSymbolizer(Color.YELLOW, 1.0);
    // The road edge is 4.0 wide here (5.0 in getCategoryGraph), so the yellow center leaves 1.5
    // units of black on each side.
    LineSymbolizer ls2 = sb.createLineSymbolizer(Color.BLACK, 4.0);
    Style roadsStyle = sb.createStyle();

    roadsStyle.addFeatureTypeStyle(sb.createFeatureTypeStyle(null, sb.createRule(ls2)));
    roadsStyle.addFeatureTypeStyle(sb.createFeatureTypeStyle(null, sb.createRule(ls1)));
    CategoryStyle roadCatStyle = CategoryStyleFactory.createCategoryStyle();
    roadCatStyle.setStyle(roadsStyle);

    // Boundaries use a single thin black line, 1 unit wide.
    LineSymbolizer lsBoundary = sb.createLineSymbolizer(Color.BLACK, 1.0);
    Style boundaryStyle = sb.createStyle(lsBoundary);
    CategoryStyle boundaryCatStyle = CategoryStyleFactory.createCategoryStyle();
    boundaryCatStyle.setStyle(boundaryStyle);

    // Triangle mark with yellow fill and black outline, at an outline width of 0.0.
    Mark yellowTri = sb.createMark("triangle", Color.YELLOW, Color.BLACK, 0.0);
    // No external graphic or extra symbol: the mark alone, at opacity 1.0, size 15 and rotation 0.
    Graphic grArch = sb.createGraphic(null, yellowTri, null, 1.0, 15.0, 0.0);

    PointSymbolizer psArch = sb.createPointSymbolizer(grArch);
    Font font = sb.createFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));

    // Label text comes from the feature attribute named "CAT_DESC", drawn in black 12-point plain
    // Arial.
    TextSymbolizer tsArch = sb.createTextSymbolizer(Color.BLACK, font, "CAT_DESC");
    // A white halo with opacity 1.0 and radius 2.0 keeps the black label readable over the map.
    tsArch.setHalo(sb.createHalo(Color.WHITE, 1.0, 2.0));

    // Both symbolizers share one rule, so each matching feature gets the triangle and its label
    // together.
    Rule archRule = sb.createRule(new Symbolizer[] { psArch, tsArch });

    Style archStyle = sb.createStyle();
    archStyle.addFeatureTypeStyle(sb.createFeatureTypeStyle(null, archRule));
    CategoryStyle archeologicalCatStyle = CategoryStyleFactory.createCategoryStyle();
    archeologicalCatStyle.setStyle(archStyle);

    Category category, category2, category3, category4;
    CategoryFactory factory = new CategoryFactory();

    // These four categories have a name and a style but no features; data is expected to be added
    // to them later.
    category = CategoryFactory.createCategory();
    category.setName("Roads");
    category.setCategoryStyle(roadCatStyle);

    category2 = CategoryFactory.createCategory();
    category2.setName("Streams");
    category2.setCategoryStyle(streamCatStyle);

    category3 = CategoryFactory.createCategory();
    category3.setName("Boundaries");
    category3.setCategoryStyle(boundaryCatStyle);

    category4 = CategoryFactory.createCategory();
    category4.setName("Archeological Sites");
    category4.setCategoryStyle(archeologicalCatStyle);

    CategoryList categoryList = new CategoryList();

    categoryList.add(category);
    categoryList.add(category2);
    categoryList.add(category3);
    categoryList.add(category4);

    return categoryList;
  }

  /**
   * Create the GUI and show it. For thread safety, this method should be
   * invoked from the event-dispatching thread.
   */
  private static void createAndShowGUI() throws FactoryConfigurationError, SchemaException, ParseException,
      IllegalAttributeException, IllegalFilterException {
    // Make sure we have nice window decorations.
    JFrame.setDefaultLookAndFeelDecorated(true);

    // Create and set up the window.
    JFrame frame = new JFrame("CategoryTreeExample");
    // Closing the window ends the whole process.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    // Create and set up the content pane.
    CategoryTreeExample newContentPane = new CategoryTreeExample();
    newContentPane.setOpaque(true); // content panes must be opaque
    frame.setContentPane(newContentPane);

    // Display the window.
    frame.pack();
    frame.setVisible(true);
  }

  /**
   * Exceptions thrown while building the data or the panel are caught inside the queued task and
   * printed, so in that case no window appears.
   */
  public static void main(String[] args) {
    // Schedule a job for the event-dispatching thread:
    // creating and showing this application's GUI.
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        try {
          createAndShowGUI();
        } catch (FactoryConfigurationError e) {
          e.printStackTrace();
        } catch (SchemaException e) {
          e.printStackTrace();
        } catch (ParseException e) {
          e.printStackTrace();
        } catch (IllegalAttributeException e) {
          e.printStackTrace();
        } catch (IllegalFilterException e) {
          e.printStackTrace();
        }
      }
    });
  }
}
