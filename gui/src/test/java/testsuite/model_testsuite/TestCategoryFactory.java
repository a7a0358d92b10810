package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.datastructures.Category;
import model.factories.CategoryFactory;

/***************************************************************************************************
 * Filename: TestCategoryFactory.java
 * Description: Test suite for Category Factory
 **************************************************************************************************/

public class TestCategoryFactory extends TestCase {
	
	/**
	 * Passes as long as the constructor does not throw.
	 */
	public void testConstruction() {
		new CategoryFactory();
	}
	
	/**
	 * This unit test checks that the produced category objects are giving unique IDs. 
	 * We check that the first ID is not equal to the second - so on...
	 */
	public void testUniqueIds(){
		 new CategoryFactory();
		 
		 Category categoryA = CategoryFactory.createCategory();
		 Category categoryB = CategoryFactory.createCategory();
		 // Two consecutive calls must give different IDs. No order or starting value is checked.
		 Assert.assertTrue(categoryA.getID() != categoryB.getID());
	}
	
	public static void main(String[] args) {
		TestRunner.run(TestCategoryFactory.class);
	}

}
