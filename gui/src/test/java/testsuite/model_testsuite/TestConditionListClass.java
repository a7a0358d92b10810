/*
 * Tests ConditionList. It keeps Condition instances that are added to it and throws when an object
 * of another type is added.
 */
package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.datacollections.ConditionList;
import model.datastructures.Condition;

/***************************************************************************************************
 * Filename: TestConditionListClass.java
 * Description: Test suite for ConditionListClass
 **************************************************************************************************/
public class TestConditionListClass extends TestCase {
	
	public void testConstruction() {
		new ConditionList();
	}
	
	public void testAddCondition(){
		ConditionList conditionList= new ConditionList();
		Condition Condition1 = new Condition();
		
		conditionList.add(Condition1);
		
		Assert.assertTrue(conditionList.contains(Condition1));
	
		// Adding a plain Object must throw, and any Exception type counts; reaching fail() means
		// the list accepted something that is not a Condition.
		try{	
			conditionList.add(new Object());
			Assert.fail();
		}catch(Exception e){
			Assert.assertTrue(true);
		}		
	}
	
	public static void main(String[] args) {
		TestRunner.run(TestConditionListClass.class);
	}

}
