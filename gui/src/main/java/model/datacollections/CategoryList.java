package model.datacollections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.datastructures.Category;
import model.listeners.CategoryEvent;
import model.listeners.CategoryListEvent;
import model.listeners.CategoryListListener;
import model.listeners.CategoryListener;

import org.geotools.feature.Feature;

/**
 * This class extends ArrayList in order to implement the CategoryListener interface
 * that listens to Category objects added to it
 */
public class CategoryList extends ArrayList implements CategoryListener {

    private List _listeners = new ArrayList();
    private boolean _firing = true;

    public CategoryList() {}
    
    /**
     * Rejects non-Category objects with ClassCastException. Registers this list as a listener so
     * that changes inside a category are re-fired as list changes.
     */
    public boolean add(Object obj) throws ClassCastException {
        Category category = (Category) obj;
        category.addListener(this);
        boolean returnValue = super.add(category);
        fireChanged();
        return returnValue;
    }
    
    public boolean remove(Object obj) throws ClassCastException {
        Category category = (Category) obj;
        category.removeListener(this);
        boolean returnValue = super.remove(category);
        fireChanged();
        return returnValue;
    }

    /**
     * Nothing is sent while firing is off. addAll turns it off so that a bulk add sends one event
     * instead of one per category.
     */
    private void fireChanged() {
        if (!isFiring())
            return;

        CategoryListEvent newEvent = new CategoryListEvent();
        newEvent.setSource(this);

        Iterator listeners = _listeners.iterator();
        while (listeners.hasNext()) {
            CategoryListListener nextListener = (CategoryListListener) listeners.next();
            nextListener.categoryListChanged(newEvent);
        }
    }

    private boolean isFiring() {
        return _firing;
    }

    /**
     * A change in any contained category is reported to listeners as a change of the whole list.
     */
    public void categoryChanged(CategoryEvent event) {
        fireChanged();
    }

    public void addListener(CategoryListListener listener) {
        _listeners.add(listener);
    }
    
    /**
     * Total feature count over all categories. For example, categories with 3 and 5 features give
     * 8. A feature held by two categories is counted twice.
     */
    public int getContainedSize (){
    	int size = 0;
    	for(int i = 0; i < size(); i++)
    	{
    		size += ((Category)get(i)).getFeatureCollection().size();
    	}
    	return size;
    }

    public void removeListener(CategoryListListener listener) {
        _listeners.remove(listener);
    }

    /**
     * Sends two events: one from clear and one from addAll.
     */
    public void makeEqual(CategoryList list) {
        clear();
        // Resolves to addAll(CategoryList) because the argument is typed CategoryList. A
        // CategoryList passed as a plain Collection would use ArrayList.addAll, which bypasses add
        // and adds no listeners.
        addAll(list);
    }

    /**
     * Each category still goes through add, so this list listens to it. Listeners get a single
     * event at the end.
     */
    public void addAll(CategoryList list) {
        // prevent this from firing
        setFiring(false);

        Iterator listEntries = list.iterator();
        while (listEntries.hasNext()) {
            Category nextCategory = (Category) listEntries.next();
            add(nextCategory);
        }

        // now let it fire
        setFiring(true);
        // and fire explicitly
        fireChanged();
    }

    private void setFiring(boolean b) {
        _firing = b;
    }
    
    /**
     * Builds a new list of each category's structure duplicate, in the same order.
     */
    public CategoryList duplicateStructure(){
    	//this method makes a duplicate of this 
    	//category list structure,
    	//but without the actual features
    	
    	CategoryList duplicateList = new CategoryList(); //the list to return
    	//get our categories
    	Iterator categories = iterator();
    	while (categories.hasNext()){
    		//get the next category
    		Category nextCategory = (Category) categories.next();
    		//add its duplicate structure to the duplicate list
    		duplicateList.add(nextCategory.duplicateStructure());
    	}
    	//return the list
    	return duplicateList;
    }
    
    /**
     * Lookup order for each incoming category: a category whose ID equals its original ID, then
     * one with the same original ID, then one whose original ID equals its ID, and only then one
     * with the same ID. With no match, the incoming object itself is added, so it then belongs to
     * both lists.
     */
    public void combineCategories(CategoryList projectCategories){
    	//given a category list taken from a project file, this method
    	//merges each of its categories into a matching category of this list,
    	//or adds it if there is no match
    	Iterator categories = projectCategories.iterator();
    	while (categories.hasNext()){
    		Category nextCategory = (Category) categories.next();
    		//search this list for one whose ID is the original
    		//ID of the one we have
    		Category originalCategory = getCategory(nextCategory.getOriginalID());
    		if (originalCategory == null){
    			//is there a category that matches by original ID
    			originalCategory = getCategoryByOriginalID(nextCategory.getOriginalID());
    		}
    		if (originalCategory == null){
    			//is there a category whose original ID matches our ID
    			originalCategory = getCategoryByOriginalID(nextCategory.getID());
    		}
    		Category sameCategory = getCategory(nextCategory.getID());
    		//if we have it, merge features
    		if (originalCategory != null){
    			//the original category remains, so we want it to include all features of the next category
    			originalCategory.addFeatures(nextCategory.getFeatureCollection());
    		}else{
    			//we don't have a matching original category
    			//so see if we have one with the same ID						    			
    			if (sameCategory != null){
    				sameCategory.addFeatures(nextCategory.getFeatureCollection());
    			}else{
    				//it's unique, so add it
    				add(nextCategory);
    			}
    		}
    	}
    	
    	// Adds inside the loop have already fired. This sends one more event, also when only
    	// features were merged.
    	fireChanged();
    }

    /**
     * Returns the first category with the given ID, 
     * or null if no such category exists.
     */
    public Category getCategory(int id) {
    	// A linear scan where the first match wins. Later categories with the same ID are never
    	// returned.
    	int size = size();
    	for (int i = 0; i < size; i++){
    		Category nextCategory = (Category) get(i);
    		if (nextCategory.getID() == id){
    			return nextCategory;
    		}
    	}
    	return null;
    }
    
    /**
     * Returns the first category with the given name,
     * or null if no such category exists.
     * @param categoryName
     * @return Category
     */
    public Category getCategoryByName(String categoryName){
    	int size = size();
    	for (int i = 0; i < size; i++){
    		Category nextCategory = (Category) get(i);
    		if (nextCategory.getName().equals(categoryName)){
    			return nextCategory;
    		}
    	}
    	return null;
    }

    /**
     * Returns the first category with the given original ID, 
     * or null if no such category exists.
     */
    public Category getCategoryByOriginalID(int originalID) {
    	// A linear scan where the first match wins.
    	int size = size();
    	for (int i = 0; i < size; i++){
    		Category nextCategory = (Category) get(i);
    		if (nextCategory.getOriginalID() == originalID){
    			return nextCategory;
    		}
    	}
    	return null;
    }

	/**
	 * Notifies listeners after emptying. The removed categories keep this list registered as their
	 * listener.
	 */
	public void clear() {
		super.clear();
		fireChanged();
	}
	
	/**
	 * Finds the category that contains the indicated feature, if it exists.
	 * Otherwise, returns null.
	 */
	public Category findCategoryContainingFeature(Feature feature){
		// Returns the first category in list order whose feature collection contains the feature.
		int size = size();
		for (int i = 0; i < size; i++){
			Category nextCategory = (Category) get(i);
			if (nextCategory.getFeatureCollection().contains(feature)){
				return nextCategory;
			}
		}
		return null;
	}
	
	/**
	 * Finds the feature with the given string id, and if it yields a match,
	 * returns it.  
	 * Returns null if no such feature is found.
	 * @param id
	 * @return Feature
	 */
	public Feature findFeature (String id){
		// Matches on the feature's string ID, searching categories in list order.
		int size = size();
		for (int i = 0; i < size; i++){
			Category nextCategory = (Category) get(i);
			Iterator features = nextCategory.getFeatureCollection().iterator();
			while (features.hasNext()){
				Feature nextFeature = (Feature) features.next();
				if (nextFeature.getID().equals(id)){
					return nextFeature;
				}
			}
		}
		//it's not here
		return null;
	}
	
	/**
	 * Removes the given objects from this list.  These may include Category objects that contain features also in the list.
	 * @param itemsToRemove
	 */
	public void removeAllCategoriesAndFeatures(List itemsToRemove){
		//if we have no elements to remove, then get out of here
		if (itemsToRemove.size() == 0){
			return;
		}
		//otherwise, get out the first element
		Object nextItem = itemsToRemove.get(0);
		//and remove it
		if (nextItem instanceof Category){
			// Removes one occurrence. The copy below also drops one occurrence, so every step
			// shortens the remaining work by at least one item.
			remove(nextItem);
			//then drop this category from the
			//list of items to remove and recurse over the rest
			List updatedFeaturesToRemove = new ArrayList();
			// Works on a copy, so the caller's list is never changed.
			updatedFeaturesToRemove.addAll(itemsToRemove);
			updatedFeaturesToRemove.remove(nextItem);
			removeAllCategoriesAndFeatures(updatedFeaturesToRemove);
		}else{
			//if the element is not a category,
			//it's a feature, so find the category
			//that contains it
			Category category = findCategoryContainingFeature((Feature) itemsToRemove.get(0));
			//if it's in no category, it's an orphaned feature - skip it and go on with the rest
			if (category == null){
				removeAllCategoriesAndFeatures(itemsToRemove.subList(1, itemsToRemove.size()));
				return;
			}
			//remove the features from the category's feature collection,
			//and recurse over the items that category did not contain
			List updatedFeaturesToRemove = new ArrayList();
			updatedFeaturesToRemove.addAll(itemsToRemove);
			// Leftovers must be taken while the category still holds its features. After the next
			// line removes them, this removeAll would drop nothing.
			updatedFeaturesToRemove.removeAll(category.getFeatureCollection());
			// Removes every listed feature this category holds at once, so each containing
			// category costs one recursion step.
			category.getFeatureCollection().removeAll(itemsToRemove);
			removeAllCategoriesAndFeatures(updatedFeaturesToRemove);
		}
	}
	
	public void removeFeature(Feature feature){
		Category category = findCategoryContainingFeature(feature);
		if (category == null){
			return;
		}
		category.getFeatureCollection().remove(feature);
	}
	
}
