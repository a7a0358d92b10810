package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;

import model.datacollections.CategoryList;
import model.datacollections.ReasoningFeatureList;
import model.datastructures.Category;
import model.datastructures.ReasoningFeature;
import model.factories.CategoryFactory;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.AttributeType;
import org.geotools.feature.Feature;
import org.geotools.feature.FeatureType;
import org.geotools.feature.FeatureTypeFactory;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;

/**
 * Test case for testing the
 * {@link model.datacollections.ReasoningFeatureList}
 * class.
 * @see model.datacollections.ReasoningFeatureList
 */
public class TestReasoningFeatureListClass extends TestCase {

    /**
     * Tests the constructor of the
     * {@link model.datacollections.ReasoningFeatureList}
     * class.
     * <p>
     * <UL>
     * <LI>Pre-condition- None
     * <LI>Post-condition- None
     * </UL>
     */
    public void testReasoningFeatureListConstructor() {
        // The test passes as long as construction throws nothing. The instance itself is never
        // inspected.
        ReasoningFeatureList testList = new ReasoningFeatureList();
    }

    /**
     * Tests the
     * {@link model.datacollections.ReasoningFeatureList ReasoningFeatureList}
     * class's implementation of the
     * {@link model.listeners.CategoryListListener CategoryListListener}
     * interface. If it implements the interface, it can be added as
     * listener to a
     * {@link model.datacollections.CategoryList CategoryList}
     * instance.
     * <p>
     * <UL>
     * <LI>Pre-condition- None
     * <LI>Post-condition- The new
     * {@link model.datacollections.ReasoningFeatureList}
     * instance is registered as a listener of the CategoryList.
     * </UL>
     */
    public void testImplementsCategoryListListener() {
        CategoryList tempList = new CategoryList();
        ReasoningFeatureList testList = new ReasoningFeatureList();

        // The real check is that this compiles: addListener must accept a ReasoningFeatureList as
        // a CategoryList listener.
        tempList.addListener(testList);
    }

    /**
     * Tests the
     * {@link model.listeners.CategoryListListener#categoryListChanged CategoryListListener.categoryListChanged}
     * method.
     * <p>
     * <UL>
     * <LI>Pre-condition- The new
     * {@link model.datacollections.ReasoningFeatureList}
     * instance listens to a CategoryList.
     * <li>Post-condition- A feature contained within a category is
     * added to the list by the
     * {@link model.datacollections.ReasoningFeatureList#categoryListChanged ReasoningFeatureList.categoryListChanged}
     * method when the category is added to the CategoryList, ensuring that
     * it has been called.
     * </UL>
     */
    public void testCategoryListChangedMethod()
        throws FactoryConfigurationError, SchemaException,
            IllegalAttributeException {
        //Create a CategoryList and a ReasoningFeatureList and wire them up.
        CategoryList tempList = new CategoryList();
        ReasoningFeatureList testList = new ReasoningFeatureList();

        //Wire the lists together.
        tempList.addListener(testList);

        //Create a category, add a feature to it, then add it to the
        // CategoryList.
        new CategoryFactory();
        Category catA = CategoryFactory.createCategory();

        //Create a SpatialFeature for testing purposes.
        FeatureType ft =
            FeatureTypeFactory.newFeatureType(new AttributeType[] {},
                                              "type");
        // The feature type has no attributes, so the value array is empty and the id is the only
        // data the feature carries.
        Feature feat = ft.create(new Object[] {}, "feature");

        catA.addFeature(feat);
        // The feature is put into the category before the category is added, so it is already
        // there when the listener is told of the add.
        tempList.add(catA);

        //Ensure it contains the feature.
        ReasoningFeature temp = (ReasoningFeature) testList.get(0);
        // Index 0 assumes the list started empty and its only entry came from this add.
        // assertEquals relies on Feature.equals.
        Assert.assertEquals(feat, temp.getFeature());
    }

    /**
     * Runs the tests in this class.
     */
    public static void main(String[] args) {
        junit.swingui.TestRunner.run(TestReasoningFeatureListClass.class);
    }
}
