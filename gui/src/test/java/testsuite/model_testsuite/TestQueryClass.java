package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.datacollections.ConditionList;
import model.datastructures.Condition;
import model.datastructures.Query;
import model.datastructures.QueryObject;
import model.factories.CategoryFactory;
import model.listeners.QueryEvent;
import model.listeners.QueryListener;

import org.geotools.feature.FeatureType;

/**
 * Covers Query's accessors and defaults, and how destroy() detaches listeners and drops the
 * subject and the conditions.
 */
public class TestQueryClass extends TestCase {
	
	/**
	 * This is a FeatureType that can be used in testing. 
	 */
	private FeatureType _roadsFeatureType;
	
	/**
	 * Test that queries can be constructed.
	 */
	public void testConstruction(){
		// The test passes if construction does not throw.
		Query testObject = new Query();
	}

	//-----------------------------------------------------------------------//
	//                       TEST GETSETSUBJECT() WORKS                      //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that object's subjects are saved and retrieved correctly.
	 */
	public void testGetSetSubject(){
		Query testObject1 = new Query();
		QueryObject catQO = new QueryObject();
		testObject1.setSubject(catQO);
		Assert.assertEquals(catQO, testObject1.getSubject());
		
		QueryObject featureQO = new QueryObject();
		// A second setSubject must replace the first subject rather than be ignored.
		testObject1.setSubject(featureQO);
		Assert.assertEquals(featureQO, testObject1.getSubject());
	}
	
	//-----------------------------------------------------------------------//
	//                TEST THAT GET/SETCONDITIONS WORKS                      //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that the right conditions have been added and that all of the
	 * conditions added can be retrieved.
	 */
	public void testGetSetConditions(){
		//Initialize various Queries to act as child Queries:
		Query parentQuery = new Query();
		Condition childQueryA = new Condition();
		Condition childQueryB = new Condition();
		Condition childQueryC = new Condition();
		
		//Add 2 Children to parentQuery.
		parentQuery.addCondition(childQueryA);
		parentQuery.addCondition(childQueryB);
		
		//Test that the correct Query have been added:
		Assert.assertTrue(parentQuery.getConditions().contains(childQueryA));
		Assert.assertTrue(parentQuery.getConditions().contains(childQueryB));
		// childQueryC was built but never added. This guards against getConditions() reporting
		// conditions that were only constructed.
		Assert.assertTrue(!parentQuery.getConditions().contains(childQueryC));
		
		//Also, ensure that the number of Condition objects
		//looks right.
		Assert.assertEquals(parentQuery.getConditions().size(), 2);
	}
	

	//-----------------------------------------------------------------------//
	//            TEST THAT NON-NULL VALUES EXIST FOR ATTRIBUTES             //
	//-----------------------------------------------------------------------//
	
	/**
	 * Verify that the object's subject is not null.  Ensures that a default
	 * value exists for the Object's subject.
	 */
	public void testNonNullForDefaultAttributes(){
		Query testObject = new Query();
		
		// A new Query must already hold a subject and a condition list.
		// testNullReferencesOnDestroy relies on both being non-null before destroy().
		Assert.assertTrue(testObject.getSubject() != null);
		Assert.assertTrue(testObject.getConditions() != null);
	}
	
	//-----------------------------------------------------------------------//
	//                     Tests Relating to the QueryListeners              //
	//-----------------------------------------------------------------------//
	private static class TempCustomQuery extends Query{
		/**
		 * This subclass makes fireChanged callable and records in a flag whenever one of Query's
		 * callbacks runs. Each override calls super first, so Query's own handling still happens.
		 */
		TempCustomQuery(){
			super();
		}
		
		/**
		 * The same event object is fired on every forceFire call. TempCustomListener never
		 * inspects it, so its contents do not matter to these tests.
		 */
		private static QueryEvent dummyEvent = 
			new QueryEvent(QueryEvent.NULL, new Object());

		/**
		 * Calls the fireChanged method manually with a dummy event.
		 */
		public void forceFire(){
			this.fireChanged(dummyEvent);
		}
		
		/**
		 * Set to TRUE whenever this Query is informed of a change.
		 */
		public boolean _queryHeardAttributeFire = false;
				
		/**
		 * The flag is set after super, so it records only that the callback arrived, not what it
		 * did.
		 */
		public void conditionAdded(QueryEvent qe){
			super.conditionAdded(qe);
			_queryHeardAttributeFire = true;
		}
		
		public void conditionRemoved(QueryEvent qe){
			super.conditionRemoved(qe);
			_queryHeardAttributeFire = true;
		}
				
		public void nestedConditionChanged(QueryEvent qe){
			super.nestedConditionChanged(qe);
			_queryHeardAttributeFire = true;
		}

		public void queryChanged(QueryEvent qe){
			super.queryChanged(qe);
			_queryHeardAttributeFire = true;
		}
		
		public void queryObjectChanged(QueryEvent qe){
			super.queryObjectChanged(qe);
			_queryHeardAttributeFire = true;
		}
	}
	
	
	/**
	 * This is a simple implementation of the QueryListener Interface that
	 * sets _heardChange to TRUE whenever it is informed of a change.
	 */
	private class TempCustomListener implements QueryListener{
		/**
		 * Every callback sets the same flag, so a test can tell that some notification arrived,
		 * but not which one.
		 */
		TempCustomListener(){
			super();
		}
		
		public boolean _heardChange = false;
		
		public void queryChanged(QueryEvent qe){
			_heardChange = true;
		}
		
		public void nestedConditionChanged(QueryEvent qe){
			_heardChange = true;
		}
		
		public void conditionAdded(QueryEvent qe){
			_heardChange = true;
		}
		
		public void conditionRemoved(QueryEvent qe){
			_heardChange = true;
		}
	}

	
	/**
	 * Ensure that after destroy is called on a Query, the Query's object will 
	 * no longer have listeners.
	 */
	public void testDestroyRemoveListeners()
	{
		TempCustomListener customListener = new TempCustomListener();
		
		//Create a Query, have customListener listen to it and then "Force 
		//			*the Query to fire a change! 
		//This should be done by having _heardChange return TRUE.
		TempCustomQuery testQuery = new TempCustomQuery();
		// The listener is registered before the first fire. The true result at the first check
		// shows registration works; without it, the false result after destroy() would prove
		// nothing.
		testQuery.addListener(customListener);
			
		customListener._heardChange = false;
		Assert.assertEquals(false, customListener._heardChange);
		testQuery.forceFire();
		Assert.assertEquals(true, customListener._heardChange);
		
		//Remove the listeners and again force a fire! This time _heardChange
		//			*should return FALSE.
		customListener._heardChange = false;
		Assert.assertEquals(false, customListener._heardChange);
		
		// After destroy() the query still fires, but the removed listener must not be called.
		testQuery.destroy();
		
		testQuery.forceFire();
		Assert.assertEquals(false, customListener._heardChange);
	}
	
	/**
	 * Destroy should ensure that object's don't continue to listen to changes 
	 * from Query's they no longer have references to.
	 * 
	 * This is tested with TempCustomQuery, whose listener methods set
	 * _queryHeardAttributeFire to TRUE whenever they are called.
	 */
	public void testDestroyStopListeningToAttributes(){
		/* Create a custom Query, reset its flag, then change the object
		 * of the Query's subject and verify that the Query heard the change. 
		 */
		
		TempCustomQuery testQuery = new TempCustomQuery();
		
		testQuery._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testQuery._queryHeardAttributeFire);
		
		// Changing the object held by the subject must reach the query through one of its
		// callbacks. This shows the query listens to its subject.
		testQuery.getSubject().setObject(CategoryFactory.createCategory());
		Assert.assertEquals(true, testQuery._queryHeardAttributeFire);
		
		//Next test that the custom Query will no longer receieve QueryObject
		//changed messages after destroy has been called.
		testQuery._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testQuery._queryHeardAttributeFire);
		
		// The subject is kept before destroy() because destroy() sets it to null. The old subject
		// is then changed directly.
		QueryObject tempQueryObject = testQuery.getSubject();
		testQuery.destroy();
		
		tempQueryObject.setObject(CategoryFactory.createCategory());
		Assert.assertEquals(false, testQuery._queryHeardAttributeFire);
		
		//Create another custom Query with a Condition, reset its flag, then
		//change the Condition's subject and verify that the Query heard the
		//change.
		
		testQuery = new TempCustomQuery();
		// A new query is needed here because the first one has been destroyed and no longer has a
		// condition list.
		testQuery.addCondition(new Condition());
		testQuery._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testQuery._queryHeardAttributeFire);
		
		((Condition)testQuery.getConditions().get(0)).setSubject(new QueryObject());
		Assert.assertEquals(true, testQuery._queryHeardAttributeFire);
		
		
		//Again, test that the Custom Query will no longer receive Condition
		//changed messages after destroy has been called.
		testQuery._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testQuery._queryHeardAttributeFire);
		
		// The condition is held before destroy() for the same reason as the subject: destroy()
		// sets the condition list to null.
		Condition tempCondition = (Condition)testQuery.getConditions().get(0);
		testQuery.destroy();
		
		tempCondition.setSubject(new QueryObject());
		Assert.assertEquals(false, testQuery._queryHeardAttributeFire);	
	}
	
	/**
	 * Once destroy is called the Query's subject and conditions should be
	 * set to null.
	 */
	public void testNullReferencesOnDestroy(){
		TempCustomQuery testQuery = new TempCustomQuery();
		
		// Each check reads the same getter before and after destroy(). The second check uses a new
		// query because the first one has already been destroyed.
		QueryObject tempQueryObject = testQuery.getSubject();
		Assert.assertTrue(tempQueryObject != null);
		testQuery.destroy();
		tempQueryObject = testQuery.getSubject();
		Assert.assertTrue(tempQueryObject == null);
		
		testQuery = new TempCustomQuery();
		ConditionList list = testQuery.getConditions();
		Assert.assertTrue(list != null);
		testQuery.destroy();
		list = testQuery.getConditions();
		Assert.assertTrue(list == null);
		
	}
	
	/**
	 * Runs this test class in the JUnit GUI test runner.
	 * 
	 * @param args Command Line Arguments
	 */
	public static void main(String[] args) {
		TestRunner.run(TestQueryClass.class);
	}

}
