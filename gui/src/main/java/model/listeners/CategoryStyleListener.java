package model.listeners;

/**
 * Listener interface for a class that is interested in changes to category styles.
 */
public interface CategoryStyleListener {

    /**
     * Called when the style of a category changes.
     */
    
    public void categoryStyleChanged (CategoryStyleEvent evt);
    
}
