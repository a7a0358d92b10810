package testsuite.model_testsuite;

import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.io.WKTReader;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

import model.datacollections.CategoryList;
import model.datacollections.ReasoningFeatureList;
import model.datacollections.ReasoningFeatureRelationList;
import model.datacollections.RelevanceMap;
import model.datastructures.Category;
import model.datastructures.Condition;
import model.datastructures.Query;
import model.datastructures.QueryObject;
import model.datastructures.Relevance;
import model.exceptions.ValueOutOfRangeException;
import model.factories.CategoryFactory;
import model.utilities.QueryProcessor;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.AttributeType;
import org.geotools.feature.AttributeTypeFactory;
import org.geotools.feature.Feature;
import org.geotools.feature.FeatureType;
import org.geotools.feature.FeatureTypeFactory;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;

import teltelix.datacollections.ReasoningObjectList;
import teltelix.datacollections.ReasoningRelationList;
import teltelix.datastructures.QPRelationType;

/**
 * This class is the test case for the QueryProcessor class
 */
public class TestQueryProcessorClass extends TestCase {
	/**
	 * This is a feature object.
	 */
	private Feature _theRoadA;
	
	/**
	 * This is a feature object.
	 */
	private Feature _theRoadB;
	
	/**
	 * This is the distance that values should fall beneath to
	 * be considered as a Near relation.
	 */
	private double _nearDistance = 10.00;
	
	/**
	 * Initialize Feature data to use in the test.
	 */
	protected void setUp() throws Exception{
		super.setUp();
		
		// Create a Road FeatureType and some Features of that Type.  
		// The Road's geometry is a LineString.
		AttributeType geom = AttributeTypeFactory.newAttributeType("the_geom",
				com.vividsolutions.jts.geom.LineString.class);
		// The Road also has a width, stored as a Float.
		AttributeType width = AttributeTypeFactory.newAttributeType("width", Float.class );
		FeatureType ftRoad = FeatureTypeFactory.newFeatureType(new AttributeType[]
		{
			geom, width
		}, "road");

		WKTReader wkt = new WKTReader();
		LineString geom1 = (LineString)wkt.read("LINESTRING (0 0,0 10)");
		// Both roads share this width and the feature ID "myRoad"; only their geometry differs.
		// Road A runs from (0,0) to (0,10) and road B from (10,0) to (10,10), two parallel lines
		// 10 units apart.
		Float lWidth = new Float(10);
		//Create Road object A
		_theRoadA = ftRoad.create( new Object[]
		{ 
			geom1, lWidth
		}, "myRoad" );


		LineString geom2 = (LineString)wkt.read("LINESTRING (10 0,10 10)");
		//Create Road object B
		_theRoadB = ftRoad.create(new Object[]
		{
			geom2, lWidth
		}, "myRoad" );
	}
	/**
	 * Test that QueryProcessor class objects can be constructed.
	 */
	public void testQueryProcessorConstructor(){
		QueryProcessor testObject = new QueryProcessor();
	}
	
	//-----------------------------------------------------------------------//
	//        TEST THAT GETSET REASONINGRELATIONSNETWORK(..) WORKS          //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that Reasoning Relation Networks are saved and retrieved correctly.
	 */
	public void testGetSetReasoningRelationNetwork(){
		ReasoningRelationList testRel = new ReasoningRelationList();
		QueryProcessor testObject = new QueryProcessor();
		
		testObject.setReasoningRelationNetwork(testRel);
		Assert.assertEquals(testRel, testObject.getReasoningRelationNetwork());
	}

	//-----------------------------------------------------------------------//
	//            TEST THAT GETREASONINGOBJECTSLIST(..) WORKS              //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that ReasoningObjectLists are saved and retrieved correctly.
	 */
	public void testGetSetReasoningObjectsList(){
		ReasoningObjectList testList = new ReasoningObjectList();
		
		QueryProcessor testObject = new QueryProcessor();
		
		testObject.setReasoningObjectsList(testList);
		
		Assert.assertEquals(testList, testObject.getReasoningObjectsList());
	}
	
	
	/**
	 * Test that updateRelevance(..) sets the relevance of a feature correctly.
	 */
	public void testUpdateRelevanceMethod() 
		throws ValueOutOfRangeException, FactoryConfigurationError, SchemaException, 
			IllegalAttributeException{
		
		FeatureType type = FeatureTypeFactory.newFeatureType(new AttributeType[]{}, "type");
		Feature feature = type.create(new Object[]{}, "feature");
		
		RelevanceMap testMap = new RelevanceMap();
		
		Relevance relevance = ((Relevance)testMap.get(feature));
		// A new RelevanceMap returns a Relevance of -1 for a feature it has not seen, rather than
		// null. This assertion relies on that.
		Assert.assertTrue(-1 == relevance.getValue());

		QueryProcessor testQP = new QueryProcessor();
		// With 1 as the third argument, the test expects the given 0.50 to be stored unchanged.
		// The check below compares for exact equality.
		testQP.updateRelevance(feature, new Relevance(.50), 1, testMap);
		
		relevance = ((Relevance)testMap.get(feature));
		Assert.assertTrue(.50 == relevance.getValue());
	}
	
	/**
	 * Tests that processing a query with a Near condition between two roads
	 * updates the relevance of the query's subject only.
	 */
	public void testParseConditionMethod() 
	throws FactoryConfigurationError, SchemaException, IllegalAttributeException{
		CategoryFactory catFact = new CategoryFactory();
		Category someCategory = catFact.createCategory();
		RelevanceMap testMap = new RelevanceMap();
		CategoryList catList = new CategoryList();
		
		catList.add(someCategory);
		
		// Both roads start at -1 before the query is processed.
		Relevance tempRel = ((Relevance)testMap.get(_theRoadA));
		Assert.assertTrue(-1 == tempRel.getValue());
		tempRel = ((Relevance)testMap.get(_theRoadB));
		Assert.assertTrue(-1 == tempRel.getValue());
		
		Condition testCon = new Condition();
		QueryObject subjectQO = new QueryObject();
		subjectQO.setObject(_theRoadA);
		testCon.setSubject(subjectQO);
		QueryObject someQO = new QueryObject();
		someQO.setObject(_theRoadB);
		testCon.setObject(someQO);
		//Set the Condition with a proper Near Relationship:
		someQO = new QueryObject();
		// The relationship is itself wrapped in a QueryObject, here holding QPRelationType.NEAR.
		someQO.setObject(QPRelationType.NEAR);
		testCon.setRelationship(someQO);
		
		Query testQuery = new Query();
		// The query's subject is the same QueryObject as the condition's subject, road A.
		testQuery.setSubject(subjectQO);
		testQuery.addCondition(testCon);
		
		ReasoningFeatureList testList = new ReasoningFeatureList();
		ReasoningFeatureRelationList testNet = new ReasoningFeatureRelationList();
		// _nearDistance is 10.0, the same as the gap between the two roads.
		testNet.getRelationFactory().getQPFuzzyFunction().calculateAndSetNearnessFactor(_nearDistance);
		
		// *************************CRUCIAL**************************************
		// If we don't make the testList listen to the list of categories then the 
		// network won't get notified of the update and calculation of the new
		// relations.
		catList.addListener(testList);
		//*************************CRUCIAL**************************************
		testList.addListener(testNet);
		// Features are added only after both listeners are in place. Added earlier, the list and
		// the network would miss the notifications.
		someCategory.addFeature(_theRoadA);
		someCategory.addFeature(_theRoadB);
		
		QueryProcessor testOP = new QueryProcessor();
		// The processor writes into the same map the test reads back, so the results are checked
		// through testMap.
		testOP.setRelevanceMap(testMap);
		testOP.setReasoningRelationNetwork(testNet);
		testOP.setReasoningObjectsList(testList);
		testOP.processQuery(testQuery);
		
		
		tempRel = ((Relevance)testMap.get(_theRoadB));
		Assert.assertTrue(-1 == tempRel.getValue());
		tempRel = ((Relevance)testMap.get(_theRoadA));
		// Road A, the subject, rises to 1 while road B, the condition's object, stays at -1. Only
		// the subject's relevance is updated.
		Assert.assertTrue(1 == tempRel.getValue());
	}
	
	
	/**
	 * Runs this test class in the JUnit text test runner.
	 * 
	 * @param args Command Line Arguments
	 */
	public static void main(String[] args) {
		// This class uses the text runner, unlike the GUI runner used by the other test classes.
		TestRunner.run(TestQueryProcessorClass.class);
	}

}
