/*
 * Tests Category's accessors, its non-null defaults and its destroy() teardown. The destroy tests
 * use two helpers. TempCustomCategory overrides the callbacks a category gets from its style and
 * feature collection, and TempCustomListener records change events the category fires. Each
 * destroy test first shows that an event gets through, then resets the flag, calls destroy and
 * repeats the same action. The flag must stay false, and the getters must now return null.
 */
package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.datastructures.Category;
import model.datastructures.CategoryStyle;
import model.listeners.CategoryEvent;
import model.listeners.CategoryListener;
import model.listeners.CategoryStyleEvent;
import model.listeners.QueryEvent;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.AttributeType;
import org.geotools.feature.CollectionEvent;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureType;
import org.geotools.feature.FeatureTypeFactory;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;
import org.geotools.styling.StyleBuilder;

/***************************************************************************************************
 * Filename: TestCategory.java
 * Description: Test suite for CategoryClass
 **************************************************************************************************/
public class TestCategory extends TestCase {

	/**
	 * Id given to the CategoryStyle in testGetSetStyle; only the equality of the style object is
	 * asserted, never this number.
	 */
	private int STYLE_ID = 5;
	
	public void testConstruction() {
		new Category(1);
	}

	public void testGetSetName(){
		Category category = new Category(1);
		String test_string = "Forests";
		
		category.setName(test_string);
		
		Assert.assertEquals(test_string, category.getName());
	}
	
	public void testGetSetID(){
		// No setter is called, so this checks that the id passed to the constructor is the one
		// getID reports.
		Category category = new Category(5);
		
		Assert.assertEquals(5, category.getID());
	}
	
	public void testGetSetStyle(){
		Category category = new Category(1);
		CategoryStyle categorystyle = new CategoryStyle(STYLE_ID);
		
		category.setCategoryStyle(categorystyle);	
		
		Assert.assertEquals(categorystyle, category.getCategoryStyle());
	}
	
	/**
	 * A fresh Category must already own a name, a feature collection and a style, so callers need
	 * no null checks until destroy() is called.
	 */
	public void testNonNullForDefaultAttributes(){
		Category category = new Category(1);
		Assert.assertTrue(category.getName() != null);
		Assert.assertTrue(category.getFeatureCollection() != null);
		Assert.assertTrue(category.getCategoryStyle() != null);
	}
	
	
	// ------------- TEST LISTENERS ON DESTROY
	private static class TempCustomCategory extends Category {
		
		public TempCustomCategory(int id) {
			super(id);
		}

		private static QueryEvent dummyEvent = new QueryEvent(QueryEvent.NULL, new Object());
		
		/**
		 * Set by the overrides below after super runs; the tests reset it to false before each
		 * action, so a true value means that action reached the category.
		 */
		public boolean _queryHeardAttributeFire = false;
		
		/**
		 * Calls fireChanged from the test so listener removal can be checked without changing any
		 * real category state.
		 */
		public void forceFire(){
			fireChanged();
		}
		
		/**
		 * Calls super first so Category's own style handling still runs; the flag only records
		 * that the style notification arrived.
		 */
		public void categoryStyleChanged(CategoryStyleEvent event) {
			super.categoryStyleChanged(event);
			this._queryHeardAttributeFire = true;
		}
		
		/**
		 * Fires when the category's feature collection changes, as when a feature is added in the
		 * features test.
		 */
		public void collectionChanged(CollectionEvent event) {
			super.collectionChanged(event);
			this._queryHeardAttributeFire = true;
		}
		
		
	}
	
	/**
	 * Listener that records whether categoryChanged was called at all; the test clears it by hand
	 * between phases.
	 */
	private class TempCustomListener implements CategoryListener{
		public boolean _heardChange = false;
		
		public void categoryChanged(CategoryEvent event){
			_heardChange = true;
		}
	}

	/**
	 * The first fire proves registration works, so a false flag after destroy can only come from
	 * destroy removing the listener.
	 */
	public void testDestroyRemoveListeners(){
		TempCustomListener customListener = new TempCustomListener();		
		TempCustomCategory testCategory = new TempCustomCategory(1);
		
		testCategory.addListener(customListener);
		
		customListener._heardChange = false;
		Assert.assertEquals(false, customListener._heardChange);
		testCategory.forceFire();
		Assert.assertEquals(true, customListener._heardChange);
		
		customListener._heardChange = false;
		Assert.assertEquals(false, customListener._heardChange);
		testCategory.destroy();
		testCategory.forceFire();
		Assert.assertEquals(false, customListener._heardChange);
	}
	
	public void testDestroyStopListeningToAttributes_style(){		
		TempCustomCategory testCategory = new TempCustomCategory(1);
				
		testCategory._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testCategory._queryHeardAttributeFire);
		// Changing the style object the category holds must call categoryStyleChanged on the
		// category.
		testCategory.getCategoryStyle().setStyle(new StyleBuilder().createStyle());
		Assert.assertEquals(true, testCategory._queryHeardAttributeFire);
		
		testCategory._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testCategory._queryHeardAttributeFire);
		// The reference is kept before destroy because getCategoryStyle returns null afterwards;
		// changing it then shows whether the category still listens.
		CategoryStyle tempStyle = testCategory.getCategoryStyle();
		testCategory.destroy();
		tempStyle.setStyle(new StyleBuilder().createStyle());
		Assert.assertEquals(false, testCategory._queryHeardAttributeFire);
	}
	
	public void testDestroyStopListeningToAttributes_features() throws FactoryConfigurationError, SchemaException, IllegalAttributeException{		
		TempCustomCategory testCategory = new TempCustomCategory(1);
		// A feature type with no attributes lets create(new Object[]{}) build a feature with no
		// values to add.
		FeatureType type = FeatureTypeFactory.newFeatureType(new AttributeType[]{}, "type");
		
		// check feature collection fine to start as listener on delegate attribute		
		testCategory._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testCategory._queryHeardAttributeFire);
		// Adding a feature must reach collectionChanged on the category, which sets the flag.
		testCategory.getFeatureCollection().add(type.create(new Object[]{}));
		Assert.assertEquals(true, testCategory._queryHeardAttributeFire); //we heard change to attribute so event would have fired.
										
		
		// check we correctly remove listening clause on destroy
		testCategory._queryHeardAttributeFire = false;
		Assert.assertEquals(false, testCategory._queryHeardAttributeFire);
		FeatureCollection features = testCategory.getFeatureCollection(); //have to load now as looses features after destroy
		testCategory.destroy();
		// Adding to the detached collection after destroy must not call back into the category.
		features.add(type.create(new Object[]{}));
		Assert.assertEquals(false, testCategory._queryHeardAttributeFire);
	}
	
	/**
	 * After destroy the category drops its style, so code that reads it after destroy must expect
	 * null.
	 */
	public void testNullReferencesOnDestroy_categorystyle(){
		TempCustomCategory testCategory = new TempCustomCategory(1);		
		CategoryStyle tempStyle = testCategory.getCategoryStyle();
		Assert.assertTrue(tempStyle != null);
		
		testCategory.destroy();
		tempStyle = testCategory.getCategoryStyle();
		Assert.assertTrue(tempStyle == null);
	}

	/**
	 * Same rule for the feature collection: getFeatureCollection returns null once destroy has
	 * run.
	 */
	public void testNullReferencesOnDestroy_features(){
		TempCustomCategory testCategory = new TempCustomCategory(1);		
		FeatureCollection features = testCategory.getFeatureCollection();
		Assert.assertTrue(features != null);
		
		testCategory.destroy();
		features = testCategory.getFeatureCollection();
		Assert.assertTrue(features == null);
	}	
	
	/**
	 * Runs this suite in the Swing JUnit runner when started as a program.
	 */
	public static void main(String[] args) {
		TestRunner.run(TestCategory.class);
	}

}
