package testsuite.model_testsuite;

import junit.framework.Assert;
import junit.framework.TestCase;

import model.datacollections.CategoryList;
import model.datastructures.Condition;
import model.datastructures.Query;
import model.datastructures.QueryObject;
import model.datastructures.View;
import model.factories.CategoryFactory;
import model.listeners.CategoryListEvent;
import model.listeners.QueryEvent;
import model.listeners.ViewEvent;
import model.listeners.ViewListener;
import model.utilities.QueryProcessor;

import org.geotools.factory.FactoryConfigurationError;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;
import org.geotools.filter.IllegalFilterException;

import teltelix.datastructures.QPRelationType;

import testsuite.categorytree_testsuite.CategoryTreeExample;

/** Test case for testing the
 * {@link model.datastructures.View}
 * class.
 * @see model.datastructures.View
 */
public class TestViewClass extends TestCase{
    /** Tests the constructor of the
    * {@link model.datastructures.View}
    * class.
    * <p>
    * <UL>
    * <LI> Pre-condition- None
    * <LI> Post-condition- None
    * </UL>
    */
    public void testConstruction(){
    	// The test passes as long as construction throws nothing.
    	View testView = new View();
    }
    
    /** Tests assigning and getting a CategoryList to the
    * {@link model.datastructures.View#setData(CategoryList)
    * View.setData(CategoryList)}
    * and
    * {@link model.datastructures.View#getData()
    * View.getData()} methods.
    * <p>
    * <UL>
    * <LI> Pre-condition- A
    * {@link model.datacollections.CategoryList 
    * CategoryList} has been created and set to the given View.  
    * <li>Post-condition- The given
    * {@link model.datastructures.View View}.getData()
    * accessor method returns the same
    * {@link model.datacollections.CategoryList 
    * CategoryList} that was assigned with the
    * {@link model.datastructures.View#setData(CategoryList)}
    * method. 
    * </UL>
    */
    public void testGetSetData(){
        //Create a CategoryList to use as dummy data.  
        CategoryList testCL = new CategoryList();
        
        //Create a View, which contains the Data field as an internal
        //property.
    	View testView = new View();
        
        //Assign the CategoryList to the View.
        testView.setData(testCL);
        
        //Retrieve the CategoryList and ensure its as expected.  
        Assert.assertEquals(testCL, testView.getData());
    }
    
    /** Tests assigning and getting a
    * {@link model.datastructures.Query Query} 
    * to the 
    * {@link model.datastructures.View#setQuery(Query)
    * View.setQuery(Query)}
    * and
    * {@link model.datastructures.View#getQuery()
    * View.getQuery()} methods.
    * <p>
    * <UL>
    * <LI> Pre-condition- A
    * {@link model.datastructures.Query Query}
    * has been created and set to the given View.  
    * <li>Post-condition- The given
    * {@link model.datastructures.View View}.getQuery()
    * accessor method returns the same
    * {@link model.datastructures.Query Query}
    * object that was assigned with the
    * {@link model.datastructures.View#setQuery(Query)}
    * method.
    * </UL>
    */
    public void testGetSetQuery(){
        //Create a Query to use as dummy data.  
        Query testQuery = new Query();
        
        //Create a View, which contains the Query field as an internal
        //property.
    	View testView = new View();
        
        //Assign the Query to the View.
        testView.setQuery(testQuery);
        
        //Retrieve the Query and ensure its as expected.  
        Assert.assertEquals(testQuery, testView.getQuery());
    }
    
    /** Tests getting an
    * {@link model.datastructures.View View}'s default
    * Data and Query properties
    * <p>
    * <UL>
    * <LI> Pre-condition- The View has been instantiated
    * <li>Post-condition- The View's internal Query and Data properties each
    * have non-null values that can be retrieved. 
    * </UL>
    */
    public void testNonNullForDefaultAttributes(){
        //Create a View so that it's Query and Data internal properties
        //have been initiated.  
    	View testView = new View();
    	
    	//Ensure both Data and Query properties have non-null values.
    	Assert.assertTrue(testView.getData() != null);
    	// A new View must build its own Query and CategoryList. The destroy tests below depend on
    	// these defaults being present.
    	Assert.assertTrue(testView.getQuery() != null);
    }

	//This class provides some custom View operations for testing with.
    private static class TempCustomView extends View {
        /**
         * Set to true by every overridden callback below. Tests reset it to false before each
         * action, so a true afterwards shows that this action reached the view.
         */
        public boolean _viewHeardAttributeFire;
    	final TestViewClass outer;

     	/** Constructor that takes the enclosing TestViewClass as a parameter.
     	*/
    	TempCustomView(TestViewClass test){
    		outer = test;
    		
    		//Sets the boolean that will allow testing of whether the View
    		//is heard to fire.
    		_viewHeardAttributeFire = false;
    	}
    	
    	/** Forces the View to fire a ViewChanged event.
    	 */    	
    	public void forceFire(){
    		// Exposes fireChanged, so a test can make the view notify its listeners without
    		// changing any data.
    		fireChanged();
    	}

    	/** Overrides the queryChanged(QueryEvent) method to record that
    	* the event was heard.
    	*/
    	public void queryChanged(QueryEvent aEvent){
			// The super call runs first, so the View's own handling still happens. The override
			// only records the call.
			super.queryChanged(aEvent);
			_viewHeardAttributeFire = true;
    	}
    	    	    	
    	/** Overrides the categoryListChanged(CategoryListEvent) method to
    	* record that the event was heard.
    	*/
    	public void categoryListChanged(CategoryListEvent aEvent){
    		super.categoryListChanged(aEvent);
    		_viewHeardAttributeFire = true;
    	}
    	
    	        /** Overrides the conditionAdded(QueryEvent) method to
    	 * record that the event was heard.
    	 */
    	public void conditionAdded(QueryEvent e) {
    		super.conditionAdded(e);
    		_viewHeardAttributeFire = true;
    	}
        /** Overrides the conditionRemoved(QueryEvent) method to
    	 * record that the event was heard.
    	 */
    	public void conditionRemoved(QueryEvent e) {
    		super.conditionRemoved(e);
    		_viewHeardAttributeFire = true;
    	}
        /** Overrides the nestedConditionChanged(QueryEvent) method to
    	 * record that the event was heard.
    	 */
    	public void nestedConditionChanged(QueryEvent e) {
    		super.nestedConditionChanged(e);
    		_viewHeardAttributeFire = true;
    	}
    	
    }
    
    //This class provides some custom ViewListener operations for testing with.
    private class TempCustomListener implements ViewListener{
        /**
         * Set only by viewChanged. Tests reset it by hand between steps.
         */
        public boolean _heardChange;
    
        /** Constructor that just initialises the _heardChange variable.
        */
        TempCustomListener(){
            _heardChange = false;
        }
    	/** Records that a view change was heard.
    	*/
    	public void viewChanged(ViewEvent e){
    	    _heardChange = true;
    	}
    	    	
    	/** Included to satisfy View Listener requirements.
    	*/
    	public void viewDestroyed(ViewEvent e){
    	}
    }    
    /** Tests Destroying a
    * {@link model.datastructures.View View}'s listener
    * properties can stop it from firing ViewEvent.
    * <p>
    * <UL>
    * <LI> Pre-condition- The View has been instantiated and has at least one
    * Listener
    * <li>Post-condition- After destroy has been called, the View no longer
    * fires
    * events (as it no longer has any objects listening).
    * </UL>
    */
    public void testDestroyRemoveListeners(){
		//Create a ViewListener implementor and ensure it hasn't heard a change.
		TempCustomListener testListener = new TempCustomListener();
        TempCustomView testView = new TempCustomView(this);
        
        testView.addListener(testListener);

    	// The flag is reset and checked before each step, so a true can only come from the step
    	// that follows.
    	testListener._heardChange = false;
    	Assert.assertEquals(false, testListener._heardChange);
		
    	testView.forceFire();

    	Assert.assertEquals(true, testListener._heardChange);
    	
    	testListener._heardChange = false;
    	Assert.assertEquals(false, testListener._heardChange);
    	
		// After destroy the listener must be detached. The next forceFire must leave the flag
		// false and must not throw.
		testView.destroy();

    	testView.forceFire();
    	Assert.assertEquals(false, testListener._heardChange);
    }
    
    /** Tests that a destroyed View no longer hears changes to its Query and
    * Data properties.
    */
    public void testDestroyStopListeningToAttributes(){
        //Create a View, ensure it hears changes to its Query.
        TempCustomView testView = new TempCustomView(this);
        testView._viewHeardAttributeFire = false;
        Assert.assertEquals(false, testView._viewHeardAttributeFire);
        // Changing the subject of the view's own query must reach the view through one of its
        // overridden callbacks.
        testView.getQuery().setSubject(new QueryObject());
        Assert.assertEquals(true, testView._viewHeardAttributeFire);
        testView._viewHeardAttributeFire = false;
        Assert.assertEquals(false, testView._viewHeardAttributeFire);
    	
        //Grab a private copy (so's its not removed) of the query
        //inside the test view, destroy the view, then fire a query
        //change to ensure it isn't heard.  
        Query tempQuery = testView.getQuery();
    	testView.destroy();
    	// A change to the query after destroy must no longer reach the view.
    	tempQuery.setSubject(new QueryObject());
		Assert.assertEquals(false, testView._viewHeardAttributeFire);
		
		//Reinstate.
		testView = new TempCustomView(this);
        testView._viewHeardAttributeFire = false;
        Assert.assertEquals(false, testView._viewHeardAttributeFire);
        // Adding a category to the view's CategoryList must reach the view through
        // categoryListChanged.
        testView.getData().add(CategoryFactory.createCategory());
        Assert.assertEquals(true, testView._viewHeardAttributeFire);
        testView._viewHeardAttributeFire = false;
        Assert.assertEquals(false, testView._viewHeardAttributeFire);
    	
        //Grab a private copy (so's its not removed) of the data
        //inside the test view, destroy the view, then fire a data
        //change to ensure it isn't heard.
        CategoryList tempList = testView.getData();
    	// As with the query, the list is kept aside first, because destroy sets the view's data to
    	// null.
    	testView.destroy();
    	tempList.add(CategoryFactory.createCategory());
		Assert.assertEquals(false, testView._viewHeardAttributeFire);

    }
    
    /** Tests that a
    * {@link model.datastructures.View View}'s internal
    * fields are null upon destruction.
    * <p>
    * <UL>
    * <LI> Pre-condition- None.
    * <li>Post-condition- After creation, the View contains non-null
    * references to its internal Query, Data, and QueryProcessor fields. After
    * destroy is called, these properties are null.
    * </UL>
    */
    public void testNullReferencesOnDestroy(){
		//Create a view to retrieve the query from.
		TempCustomView testView = new TempCustomView(this);
		//Non-null if it should start non-null.
		Query tempQuery = testView.getQuery();
		Assert.assertTrue(tempQuery != null);
		//Null after destroyed.
		testView.destroy();
		tempQuery = testView.getQuery();
		// destroy sets the view's Query field to null.
		Assert.assertTrue(tempQuery == null);
		
		//Ensure the default CategoryList field is non-null when created...
		testView = new TempCustomView(this);
		CategoryList list = testView.getData();
		Assert.assertTrue(list != null);
		//and is null after destruction.
		testView.destroy();
		list = testView.getData();
		Assert.assertTrue(list == null);
			
		//Ensure the default QueryProcessor field is non-null when created...
		testView = new TempCustomView(this);
		QueryProcessor tempProc = testView.getQueryProcessor();
		Assert.assertTrue(tempProc != null);
		//and is null after destruction.
		testView.destroy();
		tempProc = testView.getQueryProcessor();
		// destroy also sets the QueryProcessor field to null.
		Assert.assertTrue(tempProc == null);


    }
    /** Runs the tests in this class.
    */
    public static void main(String[] args) {
        junit.swingui.TestRunner.run(TestViewClass.class);
    }

    /** Gets an example
    * {@link model.datastructures.Query Query} 
    * to be used with Views.
    * <p>
    * <UL>
    * <LI> Pre-condition- The {@link CategoryTreeExample} class can be
    * successfully executed.  
    * <li>Post-condition- An example
    * {@link model.datastructures.Query Query}  
    *  (built from the example in {@link CategoryTreeExample}) is returned,
    * or null if building it failed.
    * </UL>
    */
    public static Query getTestQuery(){
		// Every checked exception from building the example is printed and turned into a null
		// return, so callers must check for null.
		try{
		//Get the example CategoryList.
		CategoryList tempData = CategoryTreeExample.getCategoryStructure(); 
	        //Create a Query with a subject and one condition.
	        Query tempQuery = new Query();
	        
	        //A QueryObject holding the first category.
	        QueryObject obj = new QueryObject();
	        // get(0) and get(1) require the example structure to hold at least two categories.
	        obj.setObject(tempData.get(0));
	        
	        //A QueryObject holding the second category.
	        QueryObject subj = new QueryObject();
	        subj.setObject(tempData.get(1));			        
	
	 		QueryObject rel = new QueryObject();
	        // Unlike obj and subj, this QueryObject wraps a relation type constant, not a
	        // category.
	        rel.setObject(QPRelationType.EQUALS);

	        Condition tempCondition = new Condition();
	        tempCondition.setObject(obj);
	        tempCondition.setSubject(subj);
	        tempCondition.setRelationship(rel);
	        
	        // The same subj instance is both the query's subject and the condition's subject.
	        tempQuery.setSubject(subj);
	        tempQuery.addCondition(tempCondition);
	        
	        return tempQuery;
		}
        catch(FactoryConfigurationError e){
            e.printStackTrace();
            return null;
        }
        catch(SchemaException e){
            e.printStackTrace();
            return null;
        }
        catch(com.vividsolutions.jts.io.ParseException e){
            e.printStackTrace();
            return null;
        } 
        catch(IllegalAttributeException e){
            e.printStackTrace();
            return null;
        }    
        catch(IllegalFilterException e){
            e.printStackTrace();
            return null;
        }
    }
}
