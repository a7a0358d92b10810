package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.datacollections.CategoryList;
import model.datastructures.CategoryStyle;
import model.datastructures.RelativeCategory;

/**
 * Tests RelativeCategory. Each test builds its own instance over a new, empty CategoryList, so no
 * state is shared between tests.
 */
public class TestQualitativeCategory extends TestCase{
	/**
	 * Sample category ID used by the tests.
	 */
	private int TEST_ID = 5;
	
	/**
	 * Test that a RelativeCategory can be properly constructed.
	 */
	public void testConstruction(){
		// There is no assertion here. The test passes as long as the constructor does not throw.
		RelativeCategory testObject = new RelativeCategory(TEST_ID, new CategoryList());
	}
	
	/**
	 * Test that category names are correctly defined.
	 */
	public void testGetSetName(){
		RelativeCategory testObject = new RelativeCategory(1, new CategoryList());
		
		String name = "Forests";
		testObject.setName(name);
		Assert.assertEquals(name, testObject.getName());
	}
		
	/**
	 * Test that category ids are correctly defined.
	 */
	public void testGetSetID(){
		RelativeCategory testObject = new RelativeCategory(TEST_ID, new CategoryList());
		Assert.assertEquals(TEST_ID, testObject.getID());
	}
		
	/**
	 * Test that a category's style can be correctly set.
	 */
	public void testGetSetStyle(){
		RelativeCategory testObject = new RelativeCategory(1, new CategoryList());
		// The style is built from TEST_ID only to get a distinct object. The getter must return that
		// same style after the setter.
		CategoryStyle categoryStyle = new CategoryStyle(TEST_ID);
		testObject.setCategoryStyle(categoryStyle);
		Assert.assertEquals(categoryStyle, testObject.getCategoryStyle());	
	}
	
	//-----------------------------------------------------------------------//
	//            TEST THAT NON-NULL VALUES EXIST FOR ATTRIBUTES             //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that attributes have non-null values by default.
	 */
	public void testNonNullForDefaultAttributes(){
		// Nothing is set before these checks, so they cover only the defaults the constructor
		// leaves behind.
		RelativeCategory testObject = new RelativeCategory(1, new CategoryList());
		
		Assert.assertTrue(testObject.getName() != null);
		Assert.assertTrue(testObject.getFeatureCollection() != null);
		Assert.assertTrue(testObject.getCategoryStyle() != null);
	}
		
	/**
	 * Runs this test class in the JUnit GUI test runner.
	 * 
	 * @param args Command Line Arguments
	 */
	public static void main(String[] args) {
		TestRunner.run(TestQualitativeCategory.class);
	}
	
}
