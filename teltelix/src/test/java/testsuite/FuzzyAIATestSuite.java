/*
 * Tests that the fuzzy consistency algorithm infers a relation between two objects that were only
 * linked through a third. setUp rebuilds the objects and the object list before each test. The
 * test builds relations 1→2 and 2→3, each holding one type, and adds them to a relation list. It
 * runs makeRelationsConsistent over the objects and that list, then reads every relation back from
 * the list, including the 1→3 pair it never added.
 */
package testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;

import teltelix.datacollections.ReasoningObjectList;
import teltelix.datacollections.ReasoningRelationList;
import teltelix.datastructures.AIARelationType;
import teltelix.datastructures.FuzzyAIARelation;
import teltelix.datastructures.FuzzyAIARelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.utilities.FuzzyAIAConsistencyAlgorithm;

public class FuzzyAIATestSuite extends TestCase 
{
	ReasoningObject _object1;

	ReasoningObject _object2;

	ReasoningObject _object3;

	ReasoningObject _object4;
	
	/**
	 * Objects the algorithm reasons over; setUp fills it with objects 1 to 3 only.
	 */
	ReasoningObjectList _setOfObjects;
	
	public FuzzyAIATestSuite( String name )
	{
		super( name );
	}
	
    public static void main( String[] args )
    {
        junit.swingui.TestRunner.run( FuzzyAIATestSuite.class );
    }
    
    /**
     * Wraps the type array in a container, so a relation can hold several candidate types, and
     * links obj1 to obj2 in that order.
     */
    private FuzzyAIARelation createRelation(ReasoningObject obj1, ReasoningObject obj2, AIARelationType[] types) 
    {
    	FuzzyAIARelationTypeContainer container = new FuzzyAIARelationTypeContainer( types );
		return new FuzzyAIARelation(obj1, obj2, container);
    }

	/**
	 * JUnit runs this before each test method, so every test starts with new objects and an empty
	 * object list.
	 */
	protected void setUp() throws Exception 
	{
		super.setUp();

		_object1 = new ReasoningObject("Object_1");
		_object2 = new ReasoningObject("Object_2");
		_object3 = new ReasoningObject("Object_3");
		_object4 = new ReasoningObject("Object_4");
		
		_setOfObjects = new ReasoningObjectList();
		_setOfObjects.add(_object1);
		_setOfObjects.add(_object2);
		_setOfObjects.add(_object3);
	}  
	
	public void testBasicCase_Before_Before()
	{
		FuzzyAIARelation r1_2 = createRelation(_object1, _object2, new AIARelationType[] {AIARelationType.MEETS});
		FuzzyAIARelation r2_3 = createRelation(_object2, _object3, new AIARelationType[] {AIARelationType.CONTAINS});
		
		ReasoningRelationList setOfRelations = new ReasoningRelationList();
		setOfRelations.add(r1_2);
		setOfRelations.add(r2_3);
		
		FuzzyAIAConsistencyAlgorithm algorithm = new FuzzyAIAConsistencyAlgorithm();
		// The relation list is passed in and then searched again below, so the test relies on the
		// results being stored in that list.
		algorithm.makeRelationsConsistent(_setOfObjects, setOfRelations);

		r1_2 = (FuzzyAIARelation)setOfRelations.getRelationBetween(_object1, _object2);
		r2_3 = (FuzzyAIARelation)setOfRelations.getRelationBetween(_object2, _object3);
		
		FuzzyAIARelation r1_3 = (FuzzyAIARelation)setOfRelations.getRelationBetween(_object1, _object3);
		
		Assert.assertTrue(((FuzzyAIARelationTypeContainer)r1_2.getRelationTypesContainer()).contains(AIARelationType.MEETS));
		Assert.assertTrue(((FuzzyAIARelationTypeContainer)r2_3.getRelationTypesContainer()).contains(AIARelationType.CONTAINS));
		// MEETS from 1 to 2 followed by CONTAINS from 2 to 3 must give a 1→3 container that
		// includes BEFORE.
		Assert.assertTrue(((FuzzyAIARelationTypeContainer)r1_3.getRelationTypesContainer()).contains(AIARelationType.BEFORE));
	}		
}
