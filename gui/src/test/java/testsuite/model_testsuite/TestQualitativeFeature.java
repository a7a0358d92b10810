package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;

import model.ApplicationModel;
import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.datastructures.Condition;
import model.datastructures.Query;
import model.datastructures.QueryObject;
import model.datastructures.RelativeFeature;
import model.factories.CategoryFactory;

import org.geotools.feature.Feature;

/**
 * This is a test case for code written in RelativeFeature.
 * 
 **/
public class TestQualitativeFeature extends TestCase {

	/**
	 * Creates a CategoryList populated with 4 sample Categories.
	 * 
	 * @return The CategoryList populated with sample test data.
	 */
	public CategoryList createData()
	{
		CategoryFactory catFac = new CategoryFactory();
		Category cat1 = catFac.createCategory();
		cat1.setName("Mountains");
		
		Category cat2 = catFac.createCategory();
		cat2.setName("Cafes");
		
		Category cat3 = catFac.createCategory();
		cat3.setName("Forests");
		
		Category cat4 = catFac.createCategory();
		cat4.setName("Swamps");
		
		//Initialize a CategoryList:
		CategoryList categories = new CategoryList();
		
		categories.add(cat1);
		categories.add(cat2);
		categories.add(cat3);
		categories.add(cat4);
	
		return categories;
	}
	
	
	/**
	 * Test that RelativeFeature objects can be constructed.
	 */
	public void testConstructor(){
		ApplicationModel model = new ApplicationModel();
		// A RelativeFeature needs only an ApplicationModel to be built. The test passes if no
		// exception is thrown.
		RelativeFeature testObject = new RelativeFeature(model);
	}
	
	//-----------------------------------------------------------------------//
	//                     TEST THAT GET CORE QUERY OBJECT WORKS             //
	//-----------------------------------------------------------------------//

	/**
	 * Test that the RelativeFeature's core query object can be accessed.
	 */
	public void testGetCoreQueryObject(){
		ApplicationModel model = new ApplicationModel();
		RelativeFeature testObject = new RelativeFeature(model);
		// The return value is ignored. This only checks that the getter does not throw on a
		// freshly built feature.
		testObject.getCoreQueryObject();
	}
	
	 
	/**
	 * Test that the RelativeFeature's core query object is non-null by default.
	 */
	public void testDefaultNonNullCoreQueryObject(){
		ApplicationModel model = new ApplicationModel();
		RelativeFeature testObject = new RelativeFeature(model);
		QueryObject query = testObject.getCoreQueryObject();
		Assert.assertTrue(query != null );
	}
	
	//-----------------------------------------------------------------------//
	//                   TEST THAT DEFINING QUERY WORKS                      //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that the RelativeFeature's defining query can be accessed.
	 */
	public void testGetDefiningQuery(){
		ApplicationModel model = new ApplicationModel();
		RelativeFeature testObject = new RelativeFeature(model);
		// The return value is ignored here too. The non-null case is checked separately in
		// testDefaultNonNullDefiningQuery.
		testObject.getDefiningQuery();
	}
	 
	/**
	 * Test that the RelativeFeature's defining query is non-null by default.
	 */
	public void testDefaultNonNullDefiningQuery(){
		ApplicationModel model = new ApplicationModel();
		RelativeFeature testObject = new RelativeFeature(model);
		Query query = testObject.getDefiningQuery();
		Assert.assertTrue(query != null);
	}
	
	//-----------------------------------------------------------------------//
	//                        TEST GETFEATURE() WORKS                        //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that the RelativeFeature's guts can be accessed.
	 */
	public void testGetFeature(){
		ApplicationModel model = new ApplicationModel();
		RelativeFeature testObject = new RelativeFeature(model);
		// The wrapped Feature must exist straight after construction, before any condition or
		// query is set up.
		Feature guts = testObject.getFeature();
		Assert.assertTrue(guts != null);
	}
	
	//-----------------------------------------------------------------------//
	//                     TEST THAT ADDCONDITION(...) WORKS                 //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that a condition on the core query object can be added to the
	 * RelativeFeature's defining query.
	 */
	public void testAddCondition(){
		ApplicationModel model = new ApplicationModel();
		RelativeFeature testObject = new RelativeFeature(model);
		Condition condition = new Condition();
		
		// The condition's subject is the feature's own core query object, so the condition refers
		// back to the feature it is added to.
		condition.setSubject(testObject.getCoreQueryObject());

		// No assertion follows. The test only checks that adding to the query returned by
		// getDefiningQuery() does not throw.
		testObject.getDefiningQuery().addCondition(condition);
	}
	
	//-----------------------------------------------------------------------//
	//                 TEST THAT UPDATERELATIONSNETWORK() WORKS              //
	//-----------------------------------------------------------------------//
	
	public void testUpdateRelationsNetwork(){}
	
}
