package testsuite.model_testsuite;

import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import junit.framework.Assert;
import junit.framework.TestCase;

import model.datacollections.CategoryList;
import model.datacollections.ReasoningFeatureList;
import model.datacollections.ReasoningFeatureRelationList;
import model.datastructures.Category;
import model.datastructures.ReasoningFeature;
import model.factories.CategoryFactory;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.AttributeType;
import org.geotools.feature.AttributeTypeFactory;
import org.geotools.feature.Feature;
import org.geotools.feature.FeatureType;
import org.geotools.feature.FeatureTypeFactory;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;

import teltelix.datastructures.FuzzyQPRelation;

/**
 * Test case for testing the
 * {@link model.datacollections.ReasoningFeatureRelationList}
 * class.
 * @see model.datacollections.ReasoningFeatureRelationList
 */
public class TestReasoningFeatureRelationList extends TestCase {

    /**
     * Tests the constructor of the
     * {@link model.datacollections.ReasoningFeatureRelationList}
     * class.
     * <p>
     * <UL>
     * <LI>Pre-condition- None
     * <LI>Post-condition- None
     * </UL>
     */
    public void testReasoningFeatureRelationListConstructor() {
        // The test passes as long as construction throws nothing.
        ReasoningFeatureRelationList testList =
            new ReasoningFeatureRelationList();
    }

    /**
     * Tests the
     * {@link model.datacollections.ReasoningFeatureRelationList ReasoningFeatureRelationList}
     * class's implementation of the
     * {@link model.listeners.ReasoningFeatureListListener ReasoningFeatureListListener}
     * interface. If it implements the interface, it can be added as
     * listener to a
     * {@link model.datacollections.ReasoningFeatureList ReasoningFeatureList}
     * instance.
     * <p>
     * <UL>
     * <LI>Pre-condition- None
     * <LI>Post-condition- The new
     * {@link model.datacollections.ReasoningFeatureRelationList}
     * instance is registered as a listener of the ReasoningFeatureList.
     * </UL>
     */
    public void testImplementsReasoningFeatureListListenerListener() {
        ReasoningFeatureList tempList = new ReasoningFeatureList();
        ReasoningFeatureRelationList testList =
            new ReasoningFeatureRelationList();

        // The real check is that addListener accepts a ReasoningFeatureRelationList as a
        // ReasoningFeatureList listener.
        tempList.addListener(testList);
    }

    /**
     * Tests the
     * {@link model.listeners.ReasoningFeatureListListener#reasoningFeatureListChanged ReasoningFeatureListListener.reasoningFeatureListChanged}
     * method.
     * <p>
     * <UL>
     * <LI>Pre-condition- The new
     * {@link model.datacollections.ReasoningFeatureRelationList}
     * instance listens to a ReasoningFeatureList.
     * <li>Post-condition- A relation between the features within a category
     * is added to the list by the
     * {@link model.datacollections.ReasoningFeatureRelationList#reasoningFeatureListChanged ReasoningFeatureRelationList.reasoningFeatureListChanged}
     * method when the category is added to the CategoryList, ensuring that
     * it has been called.
     * </UL>
     */
    public void testReasoningFeatureListChangedMethod()
        throws FactoryConfigurationError, SchemaException,
            IllegalAttributeException, ParseException {
        //Create the lists and wire them together!
        CategoryList tempCatList = new CategoryList();
        ReasoningFeatureList tempList = new ReasoningFeatureList();
        tempCatList.addListener(tempList);
        ReasoningFeatureRelationList testList =
            new ReasoningFeatureRelationList();
        // Events travel CategoryList to ReasoningFeatureList to ReasoningFeatureRelationList. Both
        // links are wired before the category is added, so the add reaches the relation list.
        tempList.addListener(testList);

        //Create a category, add some SpatialFeatures to it,
        // then add it to the CategoryList.
        Category catA = CategoryFactory.createCategory();

        //Create some SpatialFeatures for testing purposes.
        AttributeType theLine0 =
            AttributeTypeFactory.newAttributeType("the_geom",
                                                  LineString.class);
        AttributeType roadWidth =
            AttributeTypeFactory.newAttributeType("width",
                                                  Float.class);

        // The order of attributes is the_geom, then width. The value arrays passed to create below
        // must follow the same order.
        FeatureType ftRoad =
            FeatureTypeFactory.newFeatureType(new AttributeType[] {
                theLine0, roadWidth }, "road");
        WKTReader wktReader = new WKTReader();
        LineString roadEval =
            (LineString) wktReader.read("LINESTRING (0 0,10 10)");
        Float rW = new Float(10);
        Feature theRoadA =
            ftRoad.create(new Object[] { roadEval, rW }, "myRoad");

        // The second road starts at (10 10), where the first ends. The two lines share exactly one
        // point.
        roadEval = (LineString) wktReader.read("LINESTRING (10 10,20 20)");
        // Both roads get the id "myRoad". The final assertion compares features with ==, so the
        // two are still told apart.
        Feature theRoadB =
            ftRoad.create(new Object[] { roadEval, rW }, "myRoad");

        catA.addFeature(theRoadA); //Add the roads to the category.
        catA.addFeature(theRoadB);
        // The category is added last, after it holds both roads, so a single add event carries
        // both features.
        tempCatList.add(catA); //Add the category to the category list.

        //Ensure it contains a relation between the two roads.
        FuzzyQPRelation fuzzyQPRel =
            (FuzzyQPRelation) testList.getRelationBetween((ReasoningFeature) tempList
                                                              .get(0),
                                                          (ReasoningFeature) tempList
                                                              .get(1));
        // The relation does not promise which feature is first and which is second, so the
        // assertion below accepts either order.
        ReasoningFeature temp1 = (ReasoningFeature) fuzzyQPRel.getFirstObject();
        ReasoningFeature temp2 =
            (ReasoningFeature) fuzzyQPRel.getSecondObject();
        Assert.assertTrue((temp1.getFeature() == theRoadA && temp2.getFeature() == theRoadB)
                          || (temp2.getFeature() == theRoadA && temp1
                              .getFeature() == theRoadB));

        // A lookup in the other order keeps that order when it is asked again.
        for (int i = 0; i < 2; i++) {
            Assert.assertSame(tempList.get(1), testList.getRelationBetween((ReasoningFeature) tempList.get(1),
                                                                           (ReasoningFeature) tempList.get(0)).getFirstObject());
        }
    }

    /**
     * Runs the tests in this class.
     */
    public static void main(String[] args) {
        junit.swingui.TestRunner.run(TestReasoningFeatureRelationList.class);
    }
}
