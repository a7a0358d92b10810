/*
 * Tests loading project XML. createTestFile deletes TestXml.xml, builds a DOM with buildBasicDOM
 * and writes it through XMLAccess. A test then loads that file with a ProjectStorageObject and
 * compares the returned Project's name, path and first category with the text nodes placed in that
 * DOM. The area test reads TestAreaXml.xml instead and hands the loaded GeoTools Style to an
 * XMLStyleVisitor. All paths are relative, so they resolve against the working directory the tests
 * run from.
 */
package testsuite.projectstorage;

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
import model.projectstorage.ProjectStorageObject;
import model.projectstorage.XMLAccess;
import model.projectstorage.XMLStyleVisitor;

import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.Rule;
import org.geotools.styling.Style;
import org.geotools.styling.Symbolizer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Tests loading projects through ProjectStorageObject. Each test that reads TestXml.xml writes it
 * first; TestAreaXml.xml ships as test data.
 */
public class TestLoadingProjectStorage extends TestCase {
	
	private ProjectStorageObject storageObject;
	/**
	 * Same relative path as in TestSavingProjectStorage, so running both classes makes them
	 * overwrite one file with different project names.
	 */
	private String testFileName = "testsuite/projectstorage/TestXml.xml";
	private String testPolygonFileName = "testsuite/projectstorage/TestAreaXml.xml";
	private String testPointFileName = "testsuite/projectstorage/TestPointXml.xml";
	private String testLineFileName = "testsuite/projectstorage/TestLineXml.xml";
	
	/**
	 * JUnit 3 builds a new TestCase instance for each test method, so every test starts with its
	 * own ApplicationModel and Project. p is the project passed into loadProject, and the
	 * assertions read the project it returns.
	 */
	private ApplicationModel appModel = new ApplicationModel();
	private Project p = new Project(appModel);
	
	public void testLoadFile(){
		storageObject = new ProjectStorageObject(appModel);
		storageObject.setLoadingMonitored(false);
		createTestFile();
		storageObject.loadProject(p, testFileName);
		// Only the loaded-document flag is checked right after loadProject; the project's contents
		// are left to the other tests.
		Assert.assertTrue(storageObject.isDocumentCurrentlyLoaded());
	}
	
	public void testSimpleLoadPopulateProject(){
		storageObject = new ProjectStorageObject(appModel);
		storageObject.setLoadingMonitored(false);
		// The file is written here, as TestSavingProjectStorage writes TestXml.xml too with the
		// name "TestProject". The expected values match buildBasicDOM.
		createTestFile();
		Project loadedProject = storageObject.loadProject(p, testFileName);
		
		Assert.assertEquals(loadedProject.getName(), "testprojectname");
		Assert.assertEquals(loadedProject.getPath(), "..");
	}
	
	public void testCategoryLoadPopulateProject(){
		storageObject = new ProjectStorageObject(appModel);
		storageObject.setLoadingMonitored(false);
		createTestFile();
		Project loadedProject = storageObject.loadProject(p, testFileName);
		
		Assert.assertEquals(loadedProject.getName(), "testprojectname");
		Assert.assertEquals(loadedProject.getPath(), "..");
		CategoryList catList = loadedProject.getCategories();
		// Index 0 is the single Category element built in buildBasicDOM, whose Name text is
		// TestCategoryName; the CategoryCount of 1 beside it agrees with that one element.
		Category category1 = (Category) catList.get(0);
		Assert.assertEquals(category1.getName(),"TestCategoryName" );
	}
	
	public void testAreaCategoryLoadPopulateProject(){
		storageObject = new ProjectStorageObject(appModel);
		storageObject.setLoadingMonitored(false);
		// This class never writes TestAreaXml.xml. The expected "TestProject" and "TestCategory"
		// are those of the shipped file, which the polygon save test in TestSavingProjectStorage
		// writes alike.
		Project loadedProject = storageObject.loadProject(p, testPolygonFileName);
		
		Assert.assertEquals(loadedProject.getName(), "TestProject");
		Assert.assertEquals(loadedProject.getPath(), "..");
		CategoryList catList = loadedProject.getCategories();
		Category category1 = (Category) catList.get(0);
		Assert.assertEquals(category1.getName(),"TestCategory" );
		
		CategoryStyle areaStyle = category1.getCategoryStyle();
		
		XMLStyleVisitor xmlStyleVisitor = new XMLStyleVisitor();
		// Checked before getStyle is called, so a category loaded without a style fails as an
		// assertion rather than as a NullPointerException.
		Assert.assertTrue(areaStyle != null);
		// Style.accept gives the whole Style to the visitor, whereas visitStyleSymbolizer walks
		// down to each symbolizer. No visitor result is asserted, so this step fails the test only
		// if the visit throws.
		areaStyle.getStyle().accept(xmlStyleVisitor);
	}
	
	public void  testPointCategoryLoadPopulateProject(){
		
	}
	
	public void testLineCategoryLoadPopulateProject(){
	
	}
 
	
	/**
	 * Deleting first means the content loadProject reads can only come from this save. It cannot
	 * come from a file TestSavingProjectStorage left at the same path holding the name
	 * TestProject.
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
	 * GISProject gets ProjectName, ProjectPath, Nearness and Categories children in that order.
	 * Categories holds CategoryCount 1 followed by one Category with Name, Style (Type Area) and
	 * an empty Features element. If the builder cannot be created, the trace is printed and null
	 * is returned, and createTestFile hands that null straight to saveXMLFile.
	 */
	public Document buildBasicDOM(){
		Document newDocument = null;
	    
	
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      
        //create the document
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Elements made by createElement stay detached until appended, so the appendChild
            // calls below fix the document order, not the order of creation.
            newDocument = builder.newDocument();
            
            // ROOT 
            Element projectRoot = newDocument.createElement("GISProject");
            
            // PROJECT SETTINGS ELEMENTS
            Element projectName = newDocument.createElement("ProjectName");
            projectName.appendChild(newDocument.createTextNode("testprojectname"));
            
            Element projectPath = newDocument.createElement("ProjectPath");
            projectPath.appendChild(newDocument.createTextNode(".."));
            
            Element nearNess = newDocument.createElement("Nearness");
            nearNess.appendChild(newDocument.createTextNode("0.0"));
            
            projectRoot.appendChild(projectName);
            projectRoot.appendChild(projectPath);
            projectRoot.appendChild(nearNess);
            
            
            
            // CATEGORY ELEMENTS
            
            // -- features of the category, left empty
            Element featureName = newDocument.createElement("Features");
            
                    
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
            category.appendChild(featureName);

                       
            // CategoryCount precedes the Category element inside Categories, and its text 1 equals
            // the number of Category elements appended.
            Element categoryCount = newDocument.createElement("CategoryCount");
            categoryCount.appendChild(newDocument.createTextNode("1"));
            
            Element categories = newDocument.createElement("Categories");
            categories.appendChild(categoryCount);
            categories.appendChild(category);
            
            
            // APPEND TO ROOT ELEMENT
           
            projectRoot.appendChild(categories);
            
            // APPEND THE ROOT TO THE DOCUMENT
            newDocument.appendChild(projectRoot);
        } 
        catch (ParserConfigurationException pce) {
            pce.printStackTrace();
        }
        // Still null here when newDocumentBuilder failed, because the catch only prints the trace.
        return newDocument;
	}

    /**
     * Walks the style three levels deep: each FeatureTypeStyle, then each of its Rules, then each
     * Rule's Symbolizers in array order, calling accept with the visitor on each. A visitor that
     * records values on every visit therefore ends with those of the last symbolizer. An empty
     * array at any level skips that branch, while a null style or array throws
     * NullPointerException.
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
	 * Launches junit.swingui.TestRunner, the graphical JUnit 3 runner, on this class.
	 */
	public static void main(String[] args) {
		TestRunner.run(TestLoadingProjectStorage.class);
	} 
}
