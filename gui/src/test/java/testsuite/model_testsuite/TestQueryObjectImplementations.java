package testsuite.model_testsuite;

import com.vividsolutions.jts.io.ParseException;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.datastructures.Category;
import model.datastructures.QueryObject;
import model.factories.CategoryFactory;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.AttributeType;
import org.geotools.feature.Feature;
import org.geotools.feature.FeatureType;
import org.geotools.feature.FeatureTypeFactory;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;

/**
 * This class implements a unit test for QueryObjects holding Categories
 * and Features.
 */ 
public class TestQueryObjectImplementations extends TestCase {
	
	/**
	 * Test that QueryObjects for Categories can be constructed.
	 */
	public void testConstructorCategoryQueryObject(){
		// The same no-argument constructor serves both Categories and Features. One QueryObject
		// type holds either kind of content.
		QueryObject testObject = new QueryObject();
	}
	
	//-----------------------------------------------------------------------//
	//                      TEST THAT GETSETOBJECT() WORKS                    //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that Category object's the associated Categories are retrieved 
	 * when set. 
	 */
	public void testGetSetCategoryObject(){
		CategoryFactory catFact = new CategoryFactory();
		Category testCat = catFact.createCategory();
		QueryObject testObject = new QueryObject();
		
		// setObject reports acceptance as a boolean, and a Category must be accepted.
		Assert.assertTrue(testObject.setObject(testCat));
		Assert.assertEquals(testCat, testObject.getObject());
		
		//Attempts to use invalid Objects with the Query Object should be
		//unsuccessful.
		Object temp = new Object();
		// A plain Object must be rejected with false. The test does not check what getObject()
		// returns afterwards.
		Assert.assertFalse(testObject.setObject(temp));
	}

	//-----------------------------------------------------------------------//
	//                      TEST THAT GETSETNAME() WORKS                    //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that Category objects return the associated Category's name 
	 * when set. 
	 */
	public void testGetSetNameCategoryObject(){
		CategoryFactory catFact = new CategoryFactory();
		Category testCat = catFact.createCategory();
		testCat.setName("Roads");
		QueryObject testObject = new QueryObject();
		
		Assert.assertTrue(testObject.setObject(testCat));

		// When a Category is held, getName() reports the category's own name.
		Assert.assertEquals("Roads", testObject.getName());
	}
		
	
	//-----------------------------------------------------------------------//
	//             TEST THAT CONSTRUCTORS FOR FEATUREQUERYOBJECTS WORK       //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that QueryObjects for Features can be constructed.
	 */
	public void testConstructorFeatureQueryObject(){
		QueryObject testObject = new QueryObject();
	}
	
	//-----------------------------------------------------------------------//
	//                      TEST THAT GETSETOBJECT() WORKS                    //
	//-----------------------------------------------------------------------//

	/**
	 * Test that Feature objects are retrieved when set. 
	 */
	public void testGetSetFeatureObject() 
	 throws FactoryConfigurationError, SchemaException, IllegalAttributeException
	{
		// A feature type with no attributes is enough here. The test needs a Feature instance, not
		// any of its data.
		FeatureType mountainsType = FeatureTypeFactory.
				newFeatureType(new AttributeType[]
	      {                            
				},
				"Mountain"            
			);
	    // "Mt Kahpals" is the feature ID passed to create, not an attribute value.
	    // testGetSetNameFeatureObject expects getName() to return it.
	    Feature mountain = mountainsType.create( new Object[]
		   {
				},    
			    "Mt Kahpals"    
			);
		QueryObject testObject = new QueryObject();
		
		Assert.assertTrue(testObject.setObject(mountain));
		Assert.assertEquals(mountain, testObject.getObject());
		
		//Attempts to use invalid Objects with the Query Object should be
		//unsuccessful.
		Object temp = new Object();
		Assert.assertFalse(testObject.setObject(temp));
	}
	
	
	//-----------------------------------------------------------------------//
	//                      TEST THAT GETSETNAME() WORKS                    //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that Feature objects return the associated Feature's ID as name 
	 * when set. 
	 */
	public void testGetSetNameFeatureObject() 
	 throws FactoryConfigurationError, SchemaException, IllegalAttributeException, ParseException
	{
		FeatureType mountainsType = FeatureTypeFactory.
		    	newFeatureType(new AttributeType[]
		      {                            
					},
					"Mountain"            
				);
	    Feature mountain = mountainsType.create( new Object[]
		   {
				},    
			    "Mt Kahpals"    
			);
		QueryObject testObject = new QueryObject();
		
		Assert.assertTrue(testObject.setObject(mountain));
		

		// When a Feature is held, getName() returns the feature ID given to create.
		Assert.assertEquals("Mt Kahpals", testObject.getName());
	}
	
	//-----------------------------------------------------------------------//
	//               TEST THAT IS METHODS WORKS CONSISTENTLY                 //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that for different objects the isQueryCategory() and isQueryFeature()
	 * methods return appropriate values. 
	 */
	public void testIsTypeMethods()
		 throws FactoryConfigurationError, SchemaException, IllegalAttributeException
		{
		//Test for an Unintialized QueryObject:
		QueryObject testObjectA = new QueryObject(){
			// Overrides getName() to return null. With no object set, neither isQueryCategory()
			// nor isQueryFeature() may report true.
			public String getName(){ return null; }
		};
		Assert.assertFalse(testObjectA.isQueryCategory());
		Assert.assertFalse(testObjectA.isQueryFeature());
		
		QueryObject testObjectB = new QueryObject();
		
		CategoryFactory catFact = new CategoryFactory();
		Category testCat = catFact.createCategory();
		// The result of setObject is not checked here. If the category were rejected, the
		// isQueryCategory() assertion below would fail.
		testObjectB.setObject(testCat);

		Assert.assertTrue(testObjectB.isQueryCategory());
		Assert.assertFalse(testObjectB.isQueryFeature());
		
		
		
		QueryObject testObjectC = new QueryObject();
		
		FeatureType mountainsType = FeatureTypeFactory.
    		newFeatureType(new AttributeType[]
      {                            
			},
			"Mountain"            
		);
	    Feature mountain = mountainsType.create( new Object[]
	   {
			},    
		    "Mt Kahpals"    
		);
		testObjectC.setObject(mountain);
		
		// Each kind of object must satisfy exactly one of the two checks, never both.
		Assert.assertFalse(testObjectC.isQueryCategory());
		Assert.assertTrue(testObjectC.isQueryFeature());		
	}
	
	
	/**
	 * Runs this test class in the JUnit GUI test runner.
	 * 
	 * @param args Command Line Arguments
	 */
	public static void main(String[] args) {
		TestRunner.run(TestQueryObjectImplementations.class);
	}
		
}
