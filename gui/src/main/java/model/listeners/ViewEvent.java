package model.listeners;

import model.datastructures.View;

/**
 * The source is fixed at construction and has no setter.
 */
public class ViewEvent {
    private View _source;
    
    /**
     * default constructor
     * @param source
     */
    public ViewEvent(View source) {
        _source = source;
    }

    /**
     * get source of event
     * @return
     */
    public View getSource() {
        return _source;
    }
}
