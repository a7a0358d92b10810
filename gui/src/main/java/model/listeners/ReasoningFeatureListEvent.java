package model.listeners;

import model.datacollections.ReasoningFeatureList;

/**
 * An event that is sent to the ReasoningFeatureListListener, 
 * when the list is updated.  
 *
 */
public class ReasoningFeatureListEvent {
    
    /**
     * Null until setSource is called; LoadingObject sets it to the model's ReasoningFeatureList
     * before it delivers the event.
     */
    private ReasoningFeatureList _source;
    
    /**
     * method to get the source of the event 
     * @return ReasoningFeatureList
     */
    public ReasoningFeatureList getSource() {
	return _source;
    }
    
    /**
     * method will set the source of the 
     * event.  This will be passed through to 
     * the listener by the event source.
     * @param list
     */
    public void setSource(ReasoningFeatureList list) {
	_source = list;
    }
}
