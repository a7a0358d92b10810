/*
 * Tests CategoryList. It accepts categories made by CategoryFactory and throws when given an
 * object of another type.
 */
package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.factories.CategoryFactory;

/***************************************************************************************************
 * Filename: TestCategoryList.java
 * Description: Test suite for CategoryList
 **************************************************************************************************/
public class TestCategoryList extends TestCase {
	
	/**
	 * Built before each test in setUp; createCategory is called statically through the class.
	 */
	CategoryFactory _categoryFactory;
	
	public void setUp(){
		_categoryFactory = new CategoryFactory();
	}
	
	public void testConstruction() {
		new CategoryList();
	}
	
	public void testAddCategory(){
		CategoryList catCol = new CategoryList();
		Category category = CategoryFactory.createCategory();
		
		catCol.add(category);
		Assert.assertTrue(catCol.contains(category));
	
		// Adding a plain Object must throw, and any Exception type passes; reaching fail() means
		// the list accepted a non-Category element.
		try{	
			catCol.add(new Object());
			Assert.fail();
		}catch(Exception e){
			Assert.assertTrue(true);
		}		
	}
	
	public static void main(String[] args) {
		TestRunner.run(TestCategoryList.class);
	}

}
