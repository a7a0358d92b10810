package testsuite.model_testsuite;

import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.datastructures.ReasoningFeature;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.AttributeType;
import org.geotools.feature.AttributeTypeFactory;
import org.geotools.feature.Feature;
import org.geotools.feature.FeatureType;
import org.geotools.feature.FeatureTypeFactory;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;

/**
 * This class is the JUnit tester for ReasoningFeature.
 * 
 */
public class TestReasoningFeatureClass extends TestCase {
	
	/**
	 * The road Feature used in the tests.
	 */
	private Feature _feature;
	
	/**
	 * Initialize Feature data to use in the test.
	 */
	public void setUp()
		throws FactoryConfigurationError, SchemaException, ParseException, 
			IllegalAttributeException{
		// Create a Road FeatureType and a Feature of that Type.  
		// The Road's geometry is a LineString.
		AttributeType geom = AttributeTypeFactory.newAttributeType("the_geom",
				com.vividsolutions.jts.geom.LineString.class);
		// The Road also has a width, stored as a Float.
		AttributeType width = AttributeTypeFactory.newAttributeType("width", Float.class );
		// The attribute order, geometry then width, must match the order of the values passed to
		// create below.
		FeatureType ftRoad = FeatureTypeFactory.newFeatureType(new AttributeType[]
		{
		geom, width
		}, "road");


    	WKTReader wkt = new WKTReader();
		// One diagonal road from (0,0) to (10,10) with width 10 and ID "roadA". setUp builds a new
		// one before every test.
		LineString geom1 = (LineString)wkt.read("LINESTRING (0 0,10 10)");
		Float lWidth = new Float(10);
		//Create Road object A
		_feature = ftRoad.create( new Object[]{ geom1, lWidth },"roadA" );
	}
	
	/**
	 * Test that ReasoningFeature class can be constructed.
	 */
	public void testReasoningFeatureConstructor(){
		// There is no assertion. The test passes if wrapping the feature does not throw.
		ReasoningFeature testObject = new ReasoningFeature(_feature);
	}
	

	//-----------------------------------------------------------------------//
	//                     TEST THAT GETFEATURE() WORKS                      //
	//-----------------------------------------------------------------------//
	
	/**
	 * Test that getFeature() returns the wrapped Feature.
	 */
	public void testGetFeature(){
		ReasoningFeature testObject = new ReasoningFeature(_feature);
		
		// getFeature() must return the feature given to the constructor.
		Assert.assertEquals(_feature, testObject.getFeature());
	}
	
	
	/**
	 * Runs this test class in the JUnit GUI test runner.
	 * 
	 * @param args Command Line Arguments
	 */
	public static void main(String[] args) {
		// Runs in the GUI runner, not the text runner.
		TestRunner.run(TestReasoningFeatureClass.class);
	}

}
