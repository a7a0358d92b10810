/*
 * Saves Projects through ProjectStorageObject and loads them back, checking that the name, the
 * path, the first category's name and, for styled categories, values drawn from the GeoTools Style
 * survive the round trip. Each save test deletes its target file, fills the shared Project p,
 * calls saveProject, asserts that the file exists and then calls loadProject on the same path.
 * createTestCategoryList builds a one-category list with a Polygon, Line or Point style.
 * visitStyleSymbolizer feeds the loaded style's symbolizers to an XMLStyleVisitor, whose getters
 * the assertions read. The polygon test writes TestAreaXml.xml, the file TestLoadingProjectStorage
 * loads for its area test.
 */
package testsuite.projectstorage;

import java.awt.Color;
import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.ApplicationModel;
import model.Project;
import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.datastructures.CategoryStyle;
import model.factories.CategoryFactory;
import model.factories.CategoryStyleFactory;
import model.projectstorage.ProjectStorageObject;
import model.projectstorage.XMLAccess;
import model.projectstorage.XMLStyleVisitor;

import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.Graphic;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.Mark;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Style;
import org.geotools.styling.StyleBuilder;
import org.geotools.styling.Symbolizer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TestSavingProjectStorage extends TestCase {
	
	private ProjectStorageObject storageObject;
	/**
	 * Same relative path as TestLoadingProjectStorage uses, so the two classes overwrite each
	 * other's TestXml.xml.
	 */
	private String testFileName = "testsuite/projectstorage/TestXml.xml";
	private String testPolygonFileName = "testsuite/projectstorage/TestAreaXml.xml";
	private String testPointFileName = "testsuite/projectstorage/TestPointXml.xml";
	/**
	 * Written by both testLineCategorySavePopulateProject and testSaveFileLoadData. Each deletes
	 * it first and writes the same line style, so their order does not matter.
	 */
	private String testLineFileName = "testsuite/projectstorage/TestLineXml.xml";
	
	/**
	 * JUnit 3 makes a fresh TestCase instance per test method, so each test gets its own
	 * ApplicationModel and Project, and setter calls on p do not carry over between tests.
	 */
	private ApplicationModel appModel = new ApplicationModel();
	private Project p = new Project(appModel);
	
	public void testConstructor(){
		storageObject = new ProjectStorageObject(appModel);
		Assert.assertTrue(storageObject != null);
		// Checks that construction alone yields an XMLAccess object from getXMLAccessObject.
		Assert.assertTrue(storageObject.getXMLAccessObject() != null);
	}
	public void testSaveFile(){
		storageObject = new ProjectStorageObject(appModel);
		storageObject.setLoadingMonitored(false);
		
		// ensure the file does not exist
		File testFile = new File(testFileName);
		// Deleting first makes the exists check below prove that this saveProject wrote the file,
		// rather than an earlier run.
		if(testFile.exists()){
			testFile.delete();
		}
		testFile = null;
		
		// set up a project
		p.setName("TestProject");
		p.setPath("..");
		// An empty CategoryList, so this save covers a project with no categories at all.
		p.setCategories(new CategoryList());
		p.setNearness(0.0);
		
		storageObject.saveProject(p, testFileName);
		
		// check that it has been saved
		testFile = new File(testFileName);
		Assert.assertTrue(testFile.exists());
	}
	
	public void testSimpleSavePopulateProject(){
		storageObject = new ProjectStorageObject(appModel);
		storageObject.setLoadingMonitored(false);
		
		// ensure the file does not exist
		File testFile = new File(testFileName);
		if(testFile.exists()){
			testFile.delete();
		}
		testFile = null;
		
		// set up a project
		p.setName("TestProject");
		p.setPath("..");
		p.setCategories(new CategoryList());
		p.setNearness(0.0);
		
		storageObject.saveProject(p, testFileName);
		
		// check that it has been saved
		testFile = new File(testFileName);
		Assert.assertTrue(testFile.exists());
		
		
		// The same p whose fields were just set is passed in again; the assertions compare the
		// returned project against those values.
		Project loadedProject = storageObject.loadProject(p, testFileName);
		
		Assert.assertEquals(loadedProject.getName(), "TestProject");
		Assert.assertEquals(loadedProject.getPath(), "..");
	}
	
	public void testCategorySavePopulateProject(){
		storageObject = new ProjectStorageObject(appModel);
		storageObject.setLoadingMonitored(false);
		
		// make sure test file doesn't exist
		File testFile = new File(testFileName);
		if(testFile.exists()){
			testFile.delete();
		}
		testFile = null;
		
		// create a category list with one element
		Category newCategory = CategoryFactory.createCategory();
		newCategory.setName("TestCategory");
		
		CategoryList cl = new CategoryList();
		cl.add(newCategory);
		
		p.setName("TestProject");
		p.setPath("..");
		p.setCategories(cl);
		p.setNearness(0.0);
		
		storageObject.saveProject(p, testFileName);
		
		// check that it has been saved
		testFile = new File(testFileName);
		Assert.assertTrue(testFile.exists());
		
		
		Project loadedProject = storageObject.loadProject(p, testFileName);
		
		Assert.assertEquals(loadedProject.getName(), "TestProject");
		Assert.assertEquals(loadedProject.getPath(), "..");
		// Index 0 is the one category added to cl above.
		Assert.assertEquals(((Category)loadedProject.getCategories().get(0)).getName(),"TestCategory");
	}
	
	public void testPolygonCategorySavePopulateProject(){
		storageObject = new ProjectStorageObject(appModel);
		storageObject.setLoadingMonitored(false);
		
		// make sure test file doesn't exist
		File testFile = new File(testPolygonFileName);
		if(testFile.exists()){
			testFile.delete();
		}
		testFile = null;
		
		
		p.setName("TestProject");
		p.setPath("..");
		// The file written here, with project name TestProject and category TestCategory, is the
		// one the area test in TestLoadingProjectStorage reads and asserts on.
		p.setCategories(createTestCategoryList("Polygon"));
		p.setNearness(0.0);
		
		storageObject.saveProject(p, testPolygonFileName);
		
		// check that it has been saved
		testFile = new File(testPolygonFileName);
		Assert.assertTrue(testFile.exists());
		
		
		Project loadedProject = storageObject.loadProject(p, testPolygonFileName);
		
		Assert.assertEquals(loadedProject.getName(), "TestProject");
		Assert.assertEquals(loadedProject.getPath(), "..");
		// Chains getCategoryStyle and getStyle without null checks, so a category loaded without a
		// style fails here with a NullPointerException.
		Style catStyle = ((Category)loadedProject.getCategories().get(0)).getCategoryStyle().getStyle();
		
		
		Assert.assertEquals(((Category)loadedProject.getCategories().get(0)).getName(),"TestCategory");
		XMLStyleVisitor xmlStyleVisitor = new XMLStyleVisitor();
		
		// Visits each symbolizer of the loaded style, not the Style as a whole; the getters below
		// then return what the visitor recorded from them.
		visitStyleSymbolizer(catStyle, xmlStyleVisitor);
		
		// Across the tests, style type 2 is expected for polygon, 1 for point and 0 for line.
		// colorOne and colorTwo are expected back as the first and second colours passed to
		// createPolygonSymbolizer, BLACK and PINK.
		Assert.assertEquals(xmlStyleVisitor.getStyleType(), 2);
		Assert.assertEquals(xmlStyleVisitor.getColorOne(), Color.BLACK);
		Assert.assertEquals(xmlStyleVisitor.getColorTwo(), Color.PINK);
		// Compared with ==, so the saved opacity must read back as exactly the double 0.7 set in
		// createTestCategoryList.
		Assert.assertTrue(xmlStyleVisitor.getOpacity() == 0.7);
	}
	
	public void testPointCategorySavePopulateProject(){
		storageObject = new ProjectStorageObject(appModel);
		storageObject.setLoadingMonitored(false);
		
		// make sure test file doesn't exist
		File testFile = new File(testPointFileName);
		if(testFile.exists()){
			testFile.delete();
		}
		testFile = null;
		
		
		p.setName("TestProject");
		p.setPath("..");
		p.setCategories(createTestCategoryList("Point"));
		p.setNearness(0.0);
		
		storageObject.saveProject(p, testPointFileName);
		
		// check that it has been saved
		testFile = new File(testPointFileName);
		Assert.assertTrue(testFile.exists());
		
		
		Project loadedProject = storageObject.loadProject(p, testPointFileName);
		
		Assert.assertEquals(loadedProject.getName(), "TestProject");
		Assert.assertEquals(loadedProject.getPath(), "..");
		Style catStyle = ((Category)loadedProject.getCategories().get(0)).getCategoryStyle().getStyle();
		
		
		Assert.assertEquals(((Category)loadedProject.getCategories().get(0)).getName(),"TestCategory");
		XMLStyleVisitor xmlStyleVisitor = new XMLStyleVisitor();
		
		visitStyleSymbolizer(catStyle, xmlStyleVisitor);
		
		Assert.assertEquals(xmlStyleVisitor.getStyleType(), 1);
		// These are the colours given to createMark. Color.orange used there is the same constant
		// as Color.ORANGE, and Color.equals compares RGB values in any case.
		Assert.assertEquals(xmlStyleVisitor.getColorOne(), Color.CYAN);
		Assert.assertEquals(xmlStyleVisitor.getColorTwo(), Color.ORANGE);
		Assert.assertEquals(xmlStyleVisitor.getSymbolType(), "arrow");
		// The literal size 10 set on the mark's Graphic is expected back as the width 10.0.
		Assert.assertTrue(xmlStyleVisitor.getStyleWidth() == 10.0);
	}
	
	
	public void testLineCategorySavePopulateProject(){
		storageObject = new ProjectStorageObject(appModel);
		storageObject.setLoadingMonitored(false);
		
		// make sure test file doesn't exist
		File testFile = new File(testLineFileName);
		if(testFile.exists()){
			testFile.delete();
		}
		testFile = null;
		
		
		p.setName("TestProject");
		p.setPath("..");
		p.setCategories(createTestCategoryList("Line"));
		p.setNearness(0.0);
		
		storageObject.saveProject(p, testLineFileName);
		
		// check that it has been saved
		testFile = new File(testLineFileName);
		Assert.assertTrue(testFile.exists());
		
		
		Project loadedProject = storageObject.loadProject(p, testLineFileName);
		
		Assert.assertEquals(loadedProject.getName(), "TestProject");
		Assert.assertEquals(loadedProject.getPath(), "..");
		Style catStyle = ((Category)loadedProject.getCategories().get(0)).getCategoryStyle().getStyle();
		
		
		Assert.assertEquals(((Category)loadedProject.getCategories().get(0)).getName(),"TestCategory");
		XMLStyleVisitor xmlStyleVisitor = new XMLStyleVisitor();
		
		visitStyleSymbolizer(catStyle, xmlStyleVisitor);
		
		Assert.assertEquals(xmlStyleVisitor.getStyleType(), 0);
		// Color.green passed to createLineSymbolizer equals Color.GREEN, and the width 1.0 is the
		// line width given there.
		Assert.assertEquals(xmlStyleVisitor.getColorOne(), Color.GREEN);
		Assert.assertTrue(xmlStyleVisitor.getStyleWidth() == 1.0);
	}
	
	/**
	 * Repeats the line round trip against TestLineXml.xml, so this test and
	 * testLineCategorySavePopulateProject leave that file with the same content.
	 */
	public void testSaveFileLoadData(){
		storageObject = new ProjectStorageObject(appModel);
		storageObject.setLoadingMonitored(false);
		
		// ensure the file does not exist
		File testFile = new File(testLineFileName);
		if(testFile.exists()){
			testFile.delete();
		}
		testFile = null;
		
		// set up a project
		p.setName("TestProject");
		p.setPath("..");
		p.setCategories(createTestCategoryList("Line"));
		p.setNearness(0.0);
		
		storageObject.saveProject(p, testLineFileName);
		
		// check that it has been saved
		testFile = new File(testLineFileName);
		Assert.assertTrue(testFile.exists());
		
		
		Project loadedProject = storageObject.loadProject(p, testLineFileName);
		
		Assert.assertEquals(loadedProject.getName(), "TestProject");
		Assert.assertEquals(loadedProject.getPath(), "..");
		Style catStyle = ((Category)loadedProject.getCategories().get(0)).getCategoryStyle().getStyle();
		
		
		Assert.assertEquals(((Category)loadedProject.getCategories().get(0)).getName(),"TestCategory");
		XMLStyleVisitor xmlStyleVisitor = new XMLStyleVisitor();
		
		visitStyleSymbolizer(catStyle, xmlStyleVisitor);
		
		Assert.assertEquals(xmlStyleVisitor.getStyleType(), 0);
		Assert.assertEquals(xmlStyleVisitor.getColorOne(), Color.GREEN);
		Assert.assertTrue(xmlStyleVisitor.getStyleWidth() == 1.0);
	}
	
	
	/**
	 * Writes this class's smaller DOM from buildBasicDOM to TestXml.xml, after deleting any file
	 * already there.
	 */
	public void createTestFile(){
		XMLAccess xmlAccess = new XMLAccess();

		// ensure file does not already exist;
		File testFile = new File(testFileName);
		if(testFile.exists()){
			testFile.delete();
		}
		
		
		// save the file which we can then open when we test it
		xmlAccess.saveXMLFile(buildBasicDOM(),testFileName);
	}
	
	
	/**
	 * Creates a category list with one category for testing.
	 * Style type can be point, line or polygon
	 * @param styleType - Point, Line or Polygon
	 * @return A category list with one category for the selected style type.
	 */
	public CategoryList createTestCategoryList(String styleType){
		// create a category list with one element
		Category newCategory = CategoryFactory.createCategory();
		newCategory.setName("TestCategory");
		
		// createStyle wraps one symbolizer in a complete Style. At most one branch runs, and the
		// match is exact and case-sensitive, so any other string, such as polygon, leaves newStyle
		// null and the category gets a CategoryStyle holding null.
		StyleBuilder sb= new StyleBuilder();
		Style newStyle = null;
		// Prints true or false for whether styleType is Point. A null styleType throws
		// NullPointerException here, before any branch is tried.
		System.out.println(new String(""+styleType.equals("Point")));
		if(styleType.equals("Polygon")){
			// The border width is 0.0; the two colours are the ones the polygon test expects back
			// as colorOne and colorTwo.
			PolygonSymbolizer polygonSymboliser = sb.createPolygonSymbolizer(Color.BLACK, Color.PINK,0.0);
			// Opacity is set on the fill after construction, because the builder overload used
			// takes only two colours and a width. The polygon test reads 0.7 back with ==.
			polygonSymboliser.getFill().setOpacity(sb.literalExpression(0.7));
			newStyle = sb.createStyle(polygonSymboliser);
		}
		else if(styleType.equals("Line")){
			
			LineSymbolizer lineSymboliser = sb.createLineSymbolizer(Color.green, 1.0);
			newStyle = sb.createStyle(lineSymboliser);
		}
		else if(styleType.equals("Point")){
			

			// Mark with the well-known name arrow, colours CYAN and orange, and width 0.0; the
			// point test expects all three names and colours back.
			Mark mark = sb.createMark("arrow", Color.CYAN, Color.orange, 0.0);
					
					// The Graphic holds only the mark, with the nulls meaning no external graphic
					// and no symbol. Its size of 10 is what the point test expects as the width
					// 10.0.
					Graphic markGraphic = sb.createGraphic(null, mark, null );
				markGraphic.setSize(sb.literalExpression(10));
					PointSymbolizer pointSymboliser = sb.createPointSymbolizer(markGraphic);
					newStyle = sb.createStyle(pointSymboliser);
		}
		
		
		// The Style is wrapped in a CategoryStyle, the type Category holds, which the tests unwrap
		// again with getCategoryStyle().getStyle().
		CategoryStyle categoryStyle = CategoryStyleFactory.createCategoryStyle();
		categoryStyle.setStyle(newStyle);
		
		
		newCategory.setCategoryStyle(categoryStyle);
		
		
		// A fresh list holding exactly one category, so the tests can read it at index 0.
		CategoryList cl = new CategoryList();
		cl.add(newCategory);
		return cl;
	}
	
	/**
	 * Builds the same tree as TestLoadingProjectStorage's buildBasicDOM but without Nearness,
	 * CategoryCount and Features. GISProject holds ProjectName testprojectname, ProjectPath .. and
	 * Categories, whose single Category has a Name and a Style with Type Area. On
	 * ParserConfigurationException the trace is printed and null is returned.
	 */
	public Document buildBasicDOM(){
		Document newDocument = null;
	    
	
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      
        //create the document
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            newDocument = builder.newDocument();
            
            // ROOT 
            Element projectRoot = newDocument.createElement("GISProject");
            
            // PROJECT SETTINGS ELEMENTS
            Element projectName = newDocument.createElement("ProjectName");
            projectName.appendChild(newDocument.createTextNode("testprojectname"));
            
            Element projectPath = newDocument.createElement("ProjectPath");
            projectPath.appendChild(newDocument.createTextNode(".."));
           
            projectRoot.appendChild(projectName);
            projectRoot.appendChild(projectPath);
            
            
            // CATEGORY ELEMENTS
                    
           // -- design for area type
            Element styleName = newDocument.createElement("Style");
            Element styleType = newDocument.createElement("Type");
            styleType.appendChild(newDocument.createTextNode("Area"));
            styleName.appendChild(styleType);
            
            // -- name of the category
            Element categoryName = newDocument.createElement("Name");
            categoryName.appendChild(newDocument.createTextNode("TestCategoryName"));
            
            Element category = newDocument.createElement("Category");
            category.appendChild(categoryName);
            category.appendChild(styleName);

                       
            
            Element categories = newDocument.createElement("Categories");
           
            categories.appendChild(category);
            
            
            // APPEND TO ROOT ELEMENT
           
            projectRoot.appendChild(categories);
            
            // APPEND THE ROOT TO THE DOCUMENT
            newDocument.appendChild(projectRoot);
        } 
        catch (ParserConfigurationException pce) {
            pce.printStackTrace();
        }
        return newDocument;
	}

    /**
     * Same traversal as in TestLoadingProjectStorage: each FeatureTypeStyle, each of its Rules,
     * then each Rule's Symbolizers in array order, calling accept with the visitor. An empty array
     * skips that level, while a null style or array throws NullPointerException.
     */
    public void visitStyleSymbolizer( Style style, XMLStyleVisitor visitor){
    	FeatureTypeStyle[] types = style.getFeatureTypeStyles();
		
		for ( int i = 0; i < types.length; i++ ) {
			FeatureTypeStyle type = types[i];
		    Rule[] rules = type.getRules();
		
		    for ( int j = 0; j < rules.length; j++ ) {
		    	Rule rule = rules[j];
		    	
		    	Symbolizer[] symbolisers = rule.getSymbolizers();
		    	
		    	for ( int k = 0; k < symbolisers.length; k++ ) {
		    		symbolisers[k].accept(visitor);
		    	}
		    }
		   }
    }


	/**
	 * Launches the graphical JUnit 3 runner, junit.swingui.TestRunner, on this class.
	 */
	public static void main(String[] args) {
		TestRunner.run(TestSavingProjectStorage.class);
	} 
}
