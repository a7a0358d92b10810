package model.listeners;

/**
 * Listener interface for a class that is interested in changes to the view list.  
 */
public interface ViewListListener {

    
    /**
     * Use getOperation to tell whether a view was added or updated.
     */
    public void viewListChanged(ViewListEvent viewListEvent);
}
