package model.listeners;

import model.datastructures.View;

/**
 * Mutable event filled in by setters. Because the fields take their defaults, a new instance
 * reports NULL_OPERATION and a null object until they are set.
 */
public class ViewListEvent {
    /**
     * The actual object that triggered 
     * the event (eg. modified)
     */
    private View _object;
    
    /**
     * used when no operation has been 
     * set in the view list event 
     */
    public final static int NULL_OPERATION = 0;
    
    /**
     * event is when a view is modified
     */
    public final static int VIEW_UPDATED = 1;
    
    /**
     * event is where a view object is added 
     * to the view list
     */
    public final static int VIEW_ADDED = 2;
    
    
    /**
     * private field to save operation 
     * that was performed on the view 
     * list
     */
    private int _operation;
    
    /**
     * set the source object that was modified
     * 
     * @param view
     */
    public void setObject(View view) {
        _object = view;
    }

    /**
     * sets the operation that was performed 
     * on the view list to trigger the event.  
     * @param op
     */
    public void setOperation(int op) {
        // The value is not checked against the constants above.
        _operation = op;
    }
    
    /**
     * get the operation 
     * @return
     */
    public int getOperation() {
        return _operation;
    }
    
    /**
     * method gets the source 
     * @return
     */
    public View getObject() {
        return _object;
    
    }
    
}
