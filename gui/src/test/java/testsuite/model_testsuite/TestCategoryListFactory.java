/*
 * Holds JUnit tests for CategoryListFactory, run from main in the Swing runner; only construction
 * is tested, and setUp just defers to TestCase.
 */
package testsuite.model_testsuite;

import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.factories.CategoryListFactory;

/***************************************************************************************************
 * Filename: TestCategoryListFactory.java
 * Description: Test suite for CategoryListFactory class
 **************************************************************************************************/
public class TestCategoryListFactory extends TestCase {
	
	public static void main(String[] args) {
		TestRunner.run(TestCategoryListFactory.class);
	}
	
	/**
	 * Adds nothing beyond TestCase's own setUp, so each test starts with no shared state.
	 */
	protected void setUp() throws Exception {
		super.setUp();
	}
	
	public void testConstruction() {
		new CategoryListFactory();
	}

}
