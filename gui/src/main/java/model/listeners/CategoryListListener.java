package model.listeners;

/**
 * Listener interface for a class that is interested in changes to a category list.
 */
public interface CategoryListListener {

    /**
     * The categoryListChanged method is called when the 
     * category list has been changed (see CategoryListEvent).
     * @param evt
     */
    
    public void categoryListChanged(CategoryListEvent evt);
 
}
