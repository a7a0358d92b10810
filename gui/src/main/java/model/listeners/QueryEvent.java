package model.listeners;

/**
 * An instance of this class encapsulates information
 * about a change to a Query, or its subqueries.
 *
 * Possible event types include:
 *  condition added
 *  condition removed
 *  query criteria changed
 *
 * Each QueryEvent includes both the mode (event type), and
 * source.
 *
 * In order to determine the mode of a QueryEvent,
 * disptach the call to one of the following methods:
 *
 * conditionAdded, conditionRemoved,
 * queryObjectChanged, nestedConditionChanged
 *
 * which have been added to QueryListener to deal
 * with the individual events.
 *
 */
public class QueryEvent {

    /**
     * Mode values for the constructor, which does not check that a mode is one of these.
     */
    public final static int QUERY_OBJECT_CHANGED = 1;
    public final static int CONDITION_ADDED = 2;
    public final static int CONDITION_REMOVED = 3;
    public final static int NULL = 4;

    private int _mode;
    private Object _source;

    /**
     * default constructor
     * @param mode query event mode (e.g. condition_added etc)
     * @param source source of query event
     */
    public QueryEvent (int mode, Object source) {
	_mode = mode;
	_source = source;
    }
    
    /**
     * True only for this same event object: one change passed along several callbacks is one
     * event, while two edits are two events even where their mode and source are equal. This
     * overloads Object.equals rather than overriding it.
     */
    public boolean equals(QueryEvent otherEvent) {
        if (otherEvent == this) {
            return true;
        }
        
        return false;
    }

    /**
     * method to get source of event
     */
    private Object getSource() {
	return _source;
    }

    /**
     * method to get the mode of the
     * event
     */
    private int getMode() {
	return _mode;
    }

    public String toString() {
	return new StringBuffer("QueryEvent: mode=").append(getMode()).
            append(" source=").append(getSource()).toString();
    }
}
