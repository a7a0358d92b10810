package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;

import model.datacollections.RelevanceMap;
import model.datastructures.Relevance;
import model.exceptions.ValueOutOfRangeException;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.AttributeType;
import org.geotools.feature.Feature;
import org.geotools.feature.FeatureType;
import org.geotools.feature.FeatureTypeFactory;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;

/** Test case for testing the
 * {@link model.datacollections.RelevanceMap}
 * class.
 * @see model.datacollections.RelevanceMap
 */
public class TestRelevanceMapClass extends TestCase{
    /** Tests the constructor of the
    * {@link model.datacollections.RelevanceMap}
    * class.
    * <p>
    * <UL>
    * <LI> Pre-condition- None
    * <LI> Post-condition- None
    * </UL>
    */
    public void testRelevanceMapConstructorClass(){
        // The test passes as long as construction throws nothing.
        RelevanceMap testRelevanceMap = new RelevanceMap();
    }
    
    /** Ensures the
    * {@link model.datacollections.RelevanceMap#get(Object)
    * RelevanceMap.get} method only accepts 
    * {@link org.geotools.feature.Feature Features}.
    * <p>
    * <UL>
    * <LI> Pre-condition- None
    * <LI> Post-condition- The
    * {@link model.datacollections.RelevanceMap} class'
    * get(Object) method does not accept an object that is not a
    * Feature as a parameter.
    * </UL>
    */
    public void testGetEnsureOnlyFeature()
    	throws FactoryConfigurationError, SchemaException,
			   IllegalAttributeException
    {
        //Create a Feature to use for the accessor method.
        FeatureType ft =
        	FeatureTypeFactory.newFeatureType(new AttributeType[] {},
        									   "type");
		// A type with no attributes, so the feature can be built from an empty value array.
		Feature feat = ft.create(new Object[] {}, "feature");
		
		RelevanceMap testRelevanceMap = new RelevanceMap();
        
        // Passes if get accepts a Feature without throwing. The returned value is not checked
        // here.
        testRelevanceMap.get(feat);
        Assert.assertTrue(true);
        
        try{
        	// Any Exception counts as a rejection. Assert.fail throws an Error, not an Exception,
        	// so the catch below does not swallow it. Widening the catch to Throwable would make
        	// this test always pass.
        	testRelevanceMap.get(new Object());
        	Assert.fail();
        }
        catch(Exception e){
        	Assert.assertTrue(true);
        }
    }
    
    /** Ensures the
    * {@link model.datacollections.RelevanceMap#get(Object)
    * RelevanceMap.get} method returns a "default" Relevance value 
    * if there was no relevance for a given Feature.
    * <p>
    * <UL>
    * <LI> Pre-condition- None
    * <LI> Post-condition- The
    * {@link model.datacollections.RelevanceMap} class'
    * get(Object) method returns a non-null Relevance for a Feature that has
    * no stored relevance.
    * </UL>
    */
    public void testGetEnsureDefaultNull()
    	throws FactoryConfigurationError, SchemaException,
			   IllegalAttributeException
    {
        //Create a Feature to use for the accessor method.
        FeatureType ft =
        	FeatureTypeFactory.newFeatureType(new AttributeType[] {},
        									   "type");
		Feature feat = ft.create(new Object[] {}, "feature");
		
        //Create a RelevanceMap object, then ensure it returns a default
        //Relevance when asking for a Relevance that's not there.
		RelevanceMap testRelevanceMap = new RelevanceMap();
        // The map is empty, so get must return a default Relevance rather than null for an unknown
        // feature.
        Assert.assertTrue(testRelevanceMap.get(feat) != null);
        // instanceof is false for null, so this line also fails if get returns null.
        Assert.assertTrue(testRelevanceMap.get(feat) instanceof Relevance);
    }
    
    /** Ensures the
    * {@link model.datacollections.RelevanceMap#put(Object, Object)
    * RelevanceMap.put} method only accepts partnerships where the Key is a
    * {@link org.geotools.feature.Feature Feature}
    * and the value is a
    * {@link model.datastructures.Relevance Relevance}.
    * <p>
    * <UL>
    * <LI> Pre-condition- None
    * <LI> Post-condition- The
    * {@link model.datacollections.RelevanceMap} class'
    * put(Object, Object) method does not accept a non-feature key, a
    * non-relevance value or both.
    * </UL>
    */
    public void testPutEnsureOnlyFeature()
    	throws FactoryConfigurationError, SchemaException,
			   IllegalAttributeException, ValueOutOfRangeException
    {
        //Create a Feature to use for the put method.
        FeatureType ft =
        	FeatureTypeFactory.newFeatureType(new AttributeType[] {},
        									   "type");
		Feature feat = ft.create(new Object[] {}, "feature");
		
		//Create a relevance to insert for the put method
		Relevance relevance = new Relevance(0.5);
		
        //Create the map to test.
		RelevanceMap testRelevanceMap = new RelevanceMap();
        
        // A Feature key with a Relevance value is the one pairing put must accept without
        // throwing.
        testRelevanceMap.put(feat, relevance);
        Assert.assertTrue(true);
        
        try{//Ensure non-Features cannot be put as keys.
        	testRelevanceMap.put(new Object(), relevance);
        	Assert.fail();
        }
        catch(Exception e){
        	Assert.assertTrue(true);
        }
        
        try{//Ensure non Relevance values cannot be put.
        	// The key is valid here, so only the value type can cause the rejection.
        	testRelevanceMap.put(feat, new Object());
        	Assert.fail();
        }
        catch(Exception e){
        	Assert.assertTrue(true);
        }
        
        try{//Ensure non-Features cannot be put as keys, non-relevance's as
        	//values.
        	testRelevanceMap.put(new Object(), new Object());
        	Assert.fail();
        }
        catch(Exception e){
        	Assert.assertTrue(true);
        }
        
    }
	
    /** Runs the tests in this class.
    */
    public static void main(String[] args) {
        junit.textui.TestRunner.run(TestRelevanceMapClass.class);
    }
}
