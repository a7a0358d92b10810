/*
 * Tests Condition: the subject, object and relationship accessors, nested conditions, defaults,
 * and destroy() teardown. TempCustomCondition overrides the callbacks a condition gets from its
 * QueryObject parts and its nested conditions, and TempCustomListener records events the condition
 * fires. Each destroy test first shows an event gets through, then clears the flag, calls destroy
 * and repeats the change on a reference kept beforehand; the flag must stay false. The null tests
 * check that each part getter returns null after destroy.
 */
package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.datacollections.ConditionList;
import model.datastructures.Condition;
import model.datastructures.QueryElement;
import model.datastructures.QueryObject;
import model.factories.CategoryFactory;
import model.listeners.QueryEvent;
import model.listeners.QueryListener;

import org.geotools.feature.FeatureType;

import teltelix.datastructures.QPRelationType;

/***************************************************************************************************
 * Filename: TestConditionClass.java
 * Description: Test suite for ConditionClass
 **************************************************************************************************/
public class TestConditionClass extends TestCase {
	
	private FeatureType _roadsFeatureType;
	

	
	public void testConstruction() {
		new Condition();
	}
	
	/**
	 * One pair of QueryObjects is moved between subject and object; each setter replaces the last
	 * value, and the getter returns that exact object.
	 */
	public void testGetSetSubjectAndObject(){
		Condition condition = new Condition();
		QueryObject category = new QueryObject();
		
		condition.setSubject(category);
		Assert.assertEquals(category, condition.getSubject());
		
		QueryObject feature = new QueryObject();
		
		condition.setSubject(feature);
		Assert.assertEquals(feature, condition.getSubject());
		
		condition.setObject(category);
		Assert.assertEquals(category, condition.getObject());
		
		condition.setObject(feature);
		Assert.assertEquals(feature, condition.getObject());
	}
	
	/**
	 * The relationship is a QueryObject that wraps a QPRelationType; getRelationship returns the
	 * same wrapper, so its getObject gives back NEAR.
	 */
	public void testGetSetRelationship(){
		Condition condition = new Condition();
		QueryObject relationship = new QueryObject();
		relationship.setObject(QPRelationType.NEAR);
		
		condition.setRelationship(relationship);
		
		Assert.assertEquals(QPRelationType.NEAR, condition.getRelationship().getObject());
	}
	
	/**
	 * Only A and B are added; C checks that contains is not always true, and a size of exactly 2
	 * shows each add stores one entry.
	 */
	public void testGetSetNestedConditions(){
		Condition parentCondition = new Condition();
		Condition childConditionA = new Condition();
		Condition childConditionB = new Condition();
		Condition childConditionC = new Condition();
		
		parentCondition.addNestedCondition(childConditionA);
		parentCondition.addNestedCondition(childConditionB);
		
		Assert.assertTrue(parentCondition.getNestedConditions().contains(childConditionA));
		Assert.assertTrue(parentCondition.getNestedConditions().contains(childConditionB));
		Assert.assertTrue(!parentCondition.getNestedConditions().contains(childConditionC));
		Assert.assertEquals(parentCondition.getNestedConditions().size(), 2);

	}
	
	/**
	 * A fresh Condition must already hold a subject and a nested-condition list, so they can be
	 * used before any setter is called.
	 */
	public void testNonNullForDefaultAttributes(){
		Condition condition = new Condition();
		Assert.assertTrue(condition.getSubject() != null);

		Assert.assertTrue(condition.getNestedConditions() != null);
	}
	
	// ------------- TEST LISTENERS ON DESTROY
	
	private static class TempCustomCondition extends Condition {
		/**
		 * One shared event of type QueryEvent.NULL that forceFire passes to fireChanged, so firing
		 * needs no real change to the condition.
		 */
		private static QueryEvent dummyEvent = new QueryEvent(QueryEvent.NULL, new Object());
		
		/**
		 * Set to true by every override below after super runs; the tests clear it by hand before
		 * each action.
		 */
		public boolean _queryHeardAttributeFire = false;
		
		/**
		 * Calls fireChanged from the test so listener removal can be checked without changing any
		 * condition state.
		 */
		public void forceFire(){
			fireChanged(dummyEvent);
		}
		
		/**
		 * Each override calls super first so Condition's own handling of the event still runs; the
		 * flag only records that the callback arrived.
		 */
		public void conditionAdded(QueryEvent event) {
			super.conditionAdded(event);
			this._queryHeardAttributeFire = true;
		}

		
		public void conditionRemoved(QueryEvent event) {
			super.conditionRemoved(event);
			this._queryHeardAttributeFire = true;
		}

		
		/**
		 * Reached when a nested condition reports a change, as in the nested-conditions destroy
		 * test.
		 */
		public void nestedConditionChanged(QueryEvent event) {
			super.nestedConditionChanged(event);
			this._queryHeardAttributeFire = true;
		}

		
		public void queryChanged(QueryEvent event) {
			super.queryChanged(event);
			this._queryHeardAttributeFire = true;
		}

		
		@Override
		public void queryObjectChanged(QueryEvent event) {
			super.queryObjectChanged(event);
			this._queryHeardAttributeFire = true;
		}
	}
	
	/**
	 * Every one of its four QueryListener methods sets the flag, so the test passes whichever of
	 * them fireChanged calls.
	 */
	private class TempCustomListener implements QueryListener{
		public boolean _heardChange = false;
		
		public void queryChanged(QueryEvent event) {_heardChange = true;}
		public void nestedConditionChanged(QueryEvent event) {_heardChange = true;}
		public void conditionAdded(QueryEvent event) {_heardChange = true;}

		public void conditionRemoved(QueryEvent event) {_heardChange = true;}
	}

	/**
	 * The first fire proves the listener was registered, so silence after destroy can only come
	 * from destroy removing it.
	 */
	public void testDestroyRemoveListeners(){
		TempCustomListener customListener = new TempCustomListener();		
		TempCustomCondition testCondition = new TempCustomCondition();
		
		testCondition.addListener(customListener);
		
		customListener._heardChange = false;
		Assert.assertEquals(false, customListener._heardChange);
		testCondition.forceFire();
		Assert.assertEquals(true, customListener._heardChange);
		
		customListener._heardChange = false;
		Assert.assertEquals(false, customListener._heardChange);
		testCondition.destroy();
		testCondition.forceFire();
		Assert.assertEquals(false, customListener._heardChange);
	}
			
	/**
	 * Putting a new category into the subject wrapper must call back into the condition.
	 */
	public void testDestroyStopListeningToAttributes_subject(){		
		TempCustomCondition testCondition = new TempCustomCondition();
				
		testCondition._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testCondition._queryHeardAttributeFire);
		testCondition.getSubject().setObject(CategoryFactory.createCategory());
		Assert.assertEquals(true, testCondition._queryHeardAttributeFire);
		
		testCondition._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testCondition._queryHeardAttributeFire);
		// The subject is kept before destroy because getSubject returns null afterwards; changing
		// it then shows whether the condition still listens.
		QueryObject tempQueryObject = testCondition.getSubject();
		testCondition.destroy();
		tempQueryObject.setObject(CategoryFactory.createCategory());
		Assert.assertEquals(false, testCondition._queryHeardAttributeFire);
	}
	
	/**
	 * Same pattern as the subject test, with a relation type put into the relationship wrapper.
	 */
	public void testDestroyStopListeningToAttributes_relationship(){		
		TempCustomCondition testCondition = new TempCustomCondition();
		
		testCondition._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testCondition._queryHeardAttributeFire);
		testCondition.getRelationship().setObject(QPRelationType.EQUALS);
		Assert.assertEquals(true, testCondition._queryHeardAttributeFire);
		
		testCondition._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testCondition._queryHeardAttributeFire);
		// The relationship is kept before destroy, since destroy clears it from the condition.
		QueryObject tempQueryObject = testCondition.getRelationship();
		testCondition.destroy();
		tempQueryObject.setObject(QPRelationType.EQUALS);
		Assert.assertEquals(false, testCondition._queryHeardAttributeFire);
	}

	/**
	 * Same pattern for the object part of the condition.
	 */
	public void testDestroyStopListeningToAttributes_object(){
		TempCustomCondition testCondition = new TempCustomCondition();

		testCondition._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testCondition._queryHeardAttributeFire);
		testCondition.getObject().setObject(CategoryFactory.createCategory());
		Assert.assertEquals(true, testCondition._queryHeardAttributeFire);

		testCondition._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testCondition._queryHeardAttributeFire);
		// The object wrapper is kept before destroy so it can be changed once the condition has
		// let go of it.
		QueryObject tempQueryObject = testCondition.getObject();
		testCondition.destroy();
		tempQueryObject.setObject(CategoryFactory.createCategory());
		Assert.assertEquals(false, testCondition._queryHeardAttributeFire);
	}

	/**
	 * A change inside a child condition must reach the parent's nestedConditionChanged, or another
	 * callback, through the nested list.
	 */
	public void testDestroyStopListeningToAttributes_nestedconditions(){		
		TempCustomCondition testCondition = new TempCustomCondition();
		testCondition.addNestedCondition(new Condition());
		
		testCondition._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testCondition._queryHeardAttributeFire);
		((Condition) testCondition.getNestedConditions().get(0)).setObject(new QueryObject());
		Assert.assertEquals(true, testCondition._queryHeardAttributeFire);
		
		testCondition._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testCondition._queryHeardAttributeFire);
		// The child is kept before destroy because the nested list reads as null afterwards.
		Condition tempCondition = (Condition)testCondition.getNestedConditions().get(0);
		testCondition.destroy();
		// Changing the child after destroy must not reach the parent.
		tempCondition.setObject(new QueryObject());
		Assert.assertEquals(false, testCondition._queryHeardAttributeFire);
	}
	
	/**
	 * After destroy the subject getter returns null, so no code should read condition parts after
	 * destroy.
	 */
	public void testNullReferencesOnDestroy_subject(){
		TempCustomCondition testCondition = new TempCustomCondition();
		QueryObject tempConditionObject = testCondition.getSubject();
		Assert.assertTrue(tempConditionObject != null);
		
		testCondition.destroy();
		tempConditionObject = testCondition.getSubject();
		Assert.assertTrue(tempConditionObject == null);
	}

	/**
	 * Relationship getter, checked the same way as the subject.
	 */
	public void testNullReferencesOnDestroy_relationship(){
		TempCustomCondition testCondition = new TempCustomCondition();
		QueryObject tempConditionObject = testCondition.getRelationship();
		Assert.assertTrue(tempConditionObject != null);

		testCondition.destroy();
		tempConditionObject = testCondition.getRelationship();
		Assert.assertTrue(tempConditionObject == null);
	}

	/**
	 * Object getter, checked the same way.
	 */
	public void testNullReferencesOnDestroy_object(){
		TempCustomCondition testCondition = new TempCustomCondition();
		QueryObject tempConditionObject = testCondition.getObject();
		Assert.assertTrue(tempConditionObject != null);

		testCondition.destroy();
		tempConditionObject = testCondition.getObject();
		Assert.assertTrue(tempConditionObject == null);
	}

	/**
	 * Nested conditions: the list itself becomes null, not empty, after destroy.
	 */
	public void testNullReferencesOnDestroy_nestedconditions(){
		TempCustomCondition testCondition = new TempCustomCondition();
		ConditionList tempConditionObject = testCondition.getNestedConditions();
		Assert.assertTrue(tempConditionObject != null);

		testCondition.destroy();
		tempConditionObject = testCondition.getNestedConditions();
		Assert.assertTrue(tempConditionObject == null);
	}
	
	public void testNullReferencesOnDestroy_parent(){
		TempCustomCondition testCondition = new TempCustomCondition();
		// A parent is set first so the check before destroy has a non-null value; destroy must
		// then clear it.
		testCondition.setParent(new Condition());
		QueryElement tempConditionObject = testCondition.getParent();
		Assert.assertTrue(tempConditionObject != null);

		testCondition.destroy();
		tempConditionObject = testCondition.getParent();
		Assert.assertTrue(tempConditionObject == null);
	}	
	
	/**
	 * Runs this suite in the Swing JUnit runner when started as a program.
	 */
	public static void main(String[] args) {
		TestRunner.run(TestConditionClass.class);
	}

}
