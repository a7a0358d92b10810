/*
 * Tests CategoryStyle: its name and Style accessors, the id given at construction, and the
 * non-null name and Style a new instance starts with.
 */
package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.datastructures.CategoryStyle;

import org.geotools.styling.Style;
import org.geotools.styling.StyleFactory;

/***************************************************************************************************
 * Filename: TestCategoryStyle.java
 * Description: Test suite for CategoryStyleClass
 **************************************************************************************************/
public class TestCategoryStyle extends TestCase {

	/**
	 * Id shared by every test; testGetSetID checks that getID returns this value.
	 */
	private int ID = 1;
		
	public void testConstruction() {
		new CategoryStyle(ID);
	}
	
	public void testGetSetName(){
		CategoryStyle categorystyle = new CategoryStyle(ID);
		String test_string = "ForestsStyle";
		
		categorystyle.setName(test_string);
		
		Assert.assertEquals(test_string, categorystyle.getName());
	}
	
	public void testGetSetID(){
		CategoryStyle categorystyle = new CategoryStyle(ID);
		
		Assert.assertEquals(ID, categorystyle.getID());
	}
	
	public void testGetSetStyle(){
		CategoryStyle categoryStyle = new CategoryStyle(ID);
		// The default Style from the GeoTools StyleFactory gives setStyle a ready-made value, so
		// the test only checks that the same object comes back.
		StyleFactory styleFactory = StyleFactory.createStyleFactory();
		Style style = styleFactory.getDefaultStyle();
		
		categoryStyle.setStyle(style);
		
		Assert.assertEquals(style, categoryStyle.getStyle());
	}
	
	/**
	 * A new CategoryStyle must hold a name and a Style before any setter runs.
	 */
	public void testNonNullForDefaultAttributes(){
		CategoryStyle catStyle = new CategoryStyle(ID);
		
		Assert.assertTrue(catStyle.getName() != null);
		Assert.assertTrue(catStyle.getStyle() != null);
	}
	
	public static void main(String[] args) {
		TestRunner.run(TestCategoryStyle.class);
	}

}
