package model.datastructures;

import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

import model.factories.CategoryFactory;
import model.factories.CategoryStyleFactory;
import model.listeners.CategoryEvent;
import model.listeners.CategoryListener;
import model.listeners.CategoryStyleEvent;
import model.listeners.CategoryStyleListener;

import org.geotools.data.FeatureSource;
import org.geotools.feature.CollectionEvent;
import org.geotools.feature.CollectionListener;
import org.geotools.feature.Feature;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureCollections;

/**
 * A named, styled set of features that passes changes of its feature collection and its style on
 * to its own listeners as CategoryEvents.
 */
public class Category implements CollectionListener, CategoryStyleListener 
{
	/**
	 * A unique id value
	 */
	private int _uniqueID;
	
	/**
	 * The style 
	 */
	private CategoryStyle _categoryStyle;	
	
	/**
	 * The features
	 */
	private FeatureCollection _features;
	
	/**
	 * The human readable name
	 */
	private String _name;
	
	/**
	 * A list of listeners
	 */
	private AbstractList _listeners;
	
	/**
	 * The unique id value of the category this one was duplicated from
	 */
	private int _originalID;
	
	/**
	 * Most of these classes use setters to initialise variables.  The listener model was broken
	 * by the setter because the duplicateStructure() method used them also, and fired an event 
	 * at every stage.  The system needed to construct the object copy silently, so this flag
	 * switches event firing off while the setters run.
	 */
	private boolean _firing = true;
	
	/**
	 * Constructor
	 * @param id the unique id value
	 */
	public Category(int id) 
	{
		//Firing must be off to prevent bad design of using setters
		setFiring(false);
		
		// The list is created before the setters run, so fireChanged always finds it once firing
		// is back on.
		_listeners = new ArrayList();
		setID(id);
		setCategoryStyle(CategoryStyleFactory.createCategoryStyle());
		// The default name comes from the id, so id 7 gives "CAT_7".
		setName(new StringBuffer("CAT_").append(getID()).toString());
		setFeatureCollection(FeatureCollections.newCollection());
		
		//Firing on again
		setFiring(true);
	}

	/**
	 * Sets the feature collection.  The Category object is registered as
	 * a collection listener so it can bubble up any event to its own listeners
	 * 
	 * @param collection the featureCollection
	 */
	private void setFeatureCollection(FeatureCollection collection) {		
		// On the first call there is no old collection. On later calls the old one is unhooked so
		// it stops bubbling events into this category.
		if (_features != null) {
			_features.removeListener(this);
		}
		
		//Sets the feature Collection
		_features = collection;
		//Listens to feature changes
		_features.addListener(this);
	}

	/**
	 * Sets the human readable name of this category
	 * @param name the human readable name
	 */
	public void setName(String name) {
		_name = name;
		fireChanged();
	}

	/**
	 * Returns the human readable name of this category
	 * @return the name
	 */
	public String getName() {
		return _name;
	}
	
	/**
	 * Sets the unique ID for this category
	 * @param value the unique ID
	 */
	private void setID(int value) {
		_uniqueID = value;	
	}
	
	/**
	 * Returns the unique ID
	 * @return the id
	 */
	public int getID() {
		return _uniqueID;
	}

	/**
	 * Sets the reference to the category style.  The Category object is registered as
	 * a categorystyle listener so it can bubble up any event to its own listeners
	 * @param style the style
	 */
	public void setCategoryStyle(CategoryStyle style) {
		// The old style is unhooked before it is replaced. The new style must not be null, because
		// this category registers on it.
		if (_categoryStyle != null) {
			_categoryStyle.removeListener(this);
		}
		
		//set category style reference
		_categoryStyle = style;
		//Listen to category style changes
		_categoryStyle.addListener(this);
		
		fireChanged();
	}
	
	/**
	 * Returns the reference to the style that appears for this category
	 * @return the category style
	 */
	public CategoryStyle getCategoryStyle() {
		return _categoryStyle;
	}

	/**
	 * Adds features to the category.  It is perfectly valid for a category to contain zero
	 * features.  The same feature may be added to multiple categories
	 * @param featureSource the shapefile that containes the features
	 * @throws IOException
	 */
	public void addFeatures(FeatureSource featureSource) throws IOException {
		// Every feature of the source is loaded. An IOException while reading propagates, and then
		// nothing has been added.
		addFeatures(featureSource.getFeatures().collection());
	}
	
	/**
	 * Adds features to the category.  It is perfectly valid for a category to contain zero
	 * features.  The same feature may be added to multiple categories
	 * @param features the feature collection
	 */
	public void addFeatures(FeatureCollection features) {
		//Firing must be off to prevent bad design of using setters
		setFiring(false);
		
		//Adds all the features to the collection
		_features.addAll(features);
		
		//Firing on again
		setFiring(true);
		// Firing is off during addAll, so the collection events bubbled through collectionChanged
		// are dropped. Listeners get this one event instead of one per added feature.
		fireChanged();
	}
	
	/**
	 * Switches event firing on or off
	 * @param b true to fire events
	 */
	private void setFiring(boolean b) {
		_firing = b;
	}

	/**
	 * Returns the feature collection
	 * @return the collection
	 */
	public FeatureCollection getFeatureCollection() {
		return _features;
	}
	
	/**
	 * Overrides toString for debugging and printing
	 */
	public String toString() {
		return new StringBuffer("Category: [\n\t_uniqueID=")
			.append(_uniqueID).append("\n\t_originalID=")
			.append(_originalID).append("\n\t_name=")
			.append(_name).append("\n\t_features=")
			.append(_features).append("]").toString();
	}

	/**
	 * Returns the number of features
	 * @return the number of feautres
	 */
	public int getFeatureCount() {				
		return _features.size();
	}

	/**
	 * Returns the feature at the provided index
	 * 
	 * The feature collection has no indexed access, so
	 * the collection is extracted to an array
	 * and the requested element returned.
	 * 
	 * @param index the index of the feature to return
	 * @return the feautre requested
	 */
	public Feature getFeatureAt(int index) {
		
		//Brute force the return
		Object[] features = _features.toArray();
		// Each call copies the whole collection into an array, so a lookup costs the size of the
		// category. An index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
		return (Feature) features[index];
	}
	
	/**
	 * Returns the index of the feature
	 * @param feature the target feature
	 * @return the index of the feature
	 * @see getFeatureAt
	 */
	public int getIndexOfFeature(Feature feature)
	{
		//Get Feature ID
		String targetID = feature.getID();
		
		//set default return (ie; it isn't in this category)
		int returnValue = -1;
		
		//Brute force the return		
		Object[] features = _features.toArray();
		// This walks the same toArray order as getFeatureAt, so a found index can be passed back
		// to it. If nothing matches, the result stays -1.
		for (int i = 0; i< features.length; i++)
		{
			//if the current feature and the target are the same
			if (((Feature)(features[i])).getID().equals(targetID))
			{
				//set return value
				returnValue = i;
				break;
			}
		}
		return returnValue;
	}

	/**
	 * Adds a reference to 1 feature to this category
	 * @param feature the feature reference
	 */
	public void addFeature(Feature feature) {
		_features.add(feature);	
		fireChanged();
	}

	/**
	 * Removes a reference to 1 feature to this category
	 * @param feature the feature reference
	 */
	public void removeFeature(Feature feature) {
		_features.remove(feature);
		fireChanged();
	}
	
	/**
	 * Bubbles changes of the feature collection up to this category's listeners
	 */
	public void collectionChanged(CollectionEvent event) 
	{
		fireChanged();		
	}
	
	
	/**
	 * Returns whether events are currently fired
	 * @return firing true or false
	 */
	private boolean isFiring()
	{
		return _firing;
	}
	
	/**
	 * fires listeners to notify them of changes
	 */
	protected void fireChanged() 
	{
		// While firing is off, changes are discarded, not queued.
		if (! isFiring())
		{
			return;
		}
		
		//Create the category event
		CategoryEvent newEvent = new CategoryEvent();
		
		//dispatch the event to listeners
		Iterator listeners = _listeners.iterator();
		
		while (listeners.hasNext()) {
			CategoryListener nextListener = (CategoryListener) listeners.next();
			// Listeners are called in the order they were added, and all receive the same event
			// object. A listener added twice is called twice.
			nextListener.categoryChanged(newEvent);
		}
	}
	
	/**
	 * Adds a listener who listens to changes of this category and its elements.
	 * 
	 * @param listener the listener
	 */
	public void addListener(CategoryListener listener) {
		_listeners.add(listener);
	}
	 
	/**
	 * Removes a listener
	 * @param listener the listener
	 */
	public void removeListener(CategoryListener listener) {
		_listeners.remove(listener);
	}

	/**
	 * Duplicates but does not copy any features
	 * @return a copy but without the features
	 */
	public Category duplicateStructure() {
		// The copy gets a fresh id from the factory and no features. Its style is the same object,
		// not a copy, so style changes reach both categories.
		Category duplicateCategory = CategoryFactory.createCategory();
		duplicateCategory.setName(this.getName());
		duplicateCategory.setCategoryStyle(this.getCategoryStyle());
		// The copy has no listeners yet, so the setters above reach nobody.
		duplicateCategory.setOriginalCategoryId(this.getID());
		return duplicateCategory;
	}

	private void setOriginalCategoryId(int id) {
		_originalID = id;
	}
	
	/**
	 * When this category was duplicated from another category, this returns the original value
	 * 
	 * @return the ID of the original category
	 */
	public int getOriginalID()
	{
		// This is 0 for a category that was never produced by duplicateStructure.
		return _originalID;
	}

	public void categoryStyleChanged(CategoryStyleEvent event) {
		// A change of the style counts as a change of this category.
		fireChanged();
	}
	
	/**
	 * Listeners are cleared first, so nothing is announced during teardown. After this, calls that
	 * touch features or style throw NullPointerException, so call it at most once.
	 */
	public void destroy()
	{
		//	unlisten to everyone
		_listeners.clear();
		_categoryStyle.removeListener(this);
		_features.removeListener(this);
		
		//	Kill references
		_categoryStyle = null;
		_features = null;
	}
}
