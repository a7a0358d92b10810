package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.datastructures.CategoryStyle;
import model.factories.CategoryStyleFactory;

/***************************************************************************************************
 * Filename: TestCategoryStyleFactory.java
 * Description: Test suite for CategoryStyle factory
 **************************************************************************************************/
public class TestCategoryStyleFactory extends TestCase {
	
	/**
	 * Passes as long as the constructor does not throw.
	 */
	public void testConstruction() {
		new CategoryStyleFactory();
	}
	
	/**
	 * This unit test checks that the produced category style objects are giving unique IDs. 
	 * We check that the first ID is not equal to the second - so on...
	 */
	public void testUniqueIds(){
		 new CategoryStyleFactory();
		 
		 CategoryStyle categoryStyleA = CategoryStyleFactory.createCategoryStyle();
		 CategoryStyle categoryStyleB = CategoryStyleFactory.createCategoryStyle();
		 // Two consecutive calls must give different IDs. No order or starting value is checked.
		 Assert.assertTrue(categoryStyleA.getID() != categoryStyleB.getID());
	}
	
	public static void main(String[] args) {
		TestRunner.run(TestCategoryStyleFactory.class);
	}

}
