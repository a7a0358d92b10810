package model.listeners;

import model.datacollections.CategoryList;

/**
 * a category list event encapsulates information about 
 * the category list that changed.  
 *
 */
public class CategoryListEvent {
    
    /**
     * Stays null until setSource is called; listeners get whichever list was set last.
     */
    private CategoryList _source;
    
    /**
     * get the object that triggered the event 
     * @return list (CategoryList that changed)
     */
    public CategoryList getSource() {
	return _source;
    }
    
    /**
     * set the source object that triggered 
     * the change
     * @param list
     */
    public void setSource(CategoryList list) {
	_source = list;
    }
}
