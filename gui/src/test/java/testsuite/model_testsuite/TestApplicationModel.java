/*
 * JUnit 3 tests for ApplicationModel, runnable from main with the Swing TestRunner, plus a static
 * helper that reaches a relation list's QP fuzzy function and sets its nearness factor.
 */
package testsuite.model_testsuite;

import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.ApplicationModel;
import model.datacollections.ReasoningFeatureRelationList;

public class TestApplicationModel extends TestCase {

	public void testGetSetReasoningFeatures(){
		ApplicationModel product_under_test = new ApplicationModel();
		product_under_test.getReasoningFeatureList();
		
	}
	
	public static void main(String[] args) {
		TestRunner.run(TestApplicationModel.class);
	}
	
	/**
	 * Other tests can call this to put a relation list's fuzzy function into a fixed state before
	 * they use it.
	 */
	public static void setQPFunction(ReasoningFeatureRelationList relations){
		 relations.getRelationFactory().getQPFuzzyFunction().calculateAndSetNearnessFactor(43210.0);
	}

}
