package model.datastructures;

import java.util.AbstractList;
import java.util.ArrayList;

import model.Constants;
import model.datacollections.ConditionList;
import model.listeners.QueryEvent;
import model.listeners.QueryListener;
import model.listeners.QueryObjectListener;

/**
 * The root of a query tree: a subject plus top-level conditions. Any change below is passed to its
 * listeners as nestedConditionChanged.
 */
public class Query implements QueryElement, QueryObjectListener, QueryListener {

	/**
	 * A reference to the type of features that are being used
	 */
	private QueryObject _subject;
	
	/**
	 * A list of conditions
	 */
	private ConditionList _conditions;
	
	/**
	 * A list of listeners
	 */
	private AbstractList _listeners;
	
	/**
	 * Handles the issue of conditions bubbling up and down the tree, possibly causing stack overflow
	 * when listeners fire that effect their parent, and so on down the tree
	 * 
	 */
	private QueryEvent _lastReceivedEvent;
	
	public Query() {
		// The seed keeps the equality checks in the listener methods off null.
		_lastReceivedEvent = new QueryEvent(QueryEvent.NULL, null);
		_conditions = new ConditionList();
		_listeners = new ArrayList();
		
		// The constructor has no listeners yet, so this first event reaches nobody.
		setSubject(Constants.getNewDefaultQuery());
	}
	
	/**
	 * Sets the subject of the query
	 * @param featureType
	 */
	public void setSubject(QueryObject featureType) {
		// The old subject is unhooked before it is replaced. The new one must not be null.
		if (_subject != null) {
			_subject.removeListener(this);
		}
		_subject = featureType;
		_subject.addListener(this);
		
		QueryEvent event = new QueryEvent(QueryEvent.QUERY_OBJECT_CHANGED, featureType);
		fireChanged(event);
	}
	
	public QueryObject getSubject() {
		return _subject;
	}
	
	/**
	 * adds a condition to the query
	 * @param condition
	 * @return
	 */
	public boolean addCondition(Condition condition) {		
		// The listener, the parent and the event are set up whatever add returns.
		boolean returnValue = _conditions.add(condition);
		condition.addListener(this);
		condition.setParent(this);
		
		QueryEvent event = new QueryEvent(QueryEvent.CONDITION_ADDED, condition);
		fireConditionAdded(event);
		
		return returnValue;
	}
	
	public ConditionList getConditions() {
		return _conditions;
	}
	
	public String toString() {
		return new StringBuffer("Query")
			.append(" [subject=")
			.append(_subject.toString())
			.append(",conditions=")
			.append(_conditions).append("]").toString();
	}
	
	/**
	 * Adds a listener who listens to changes of this query and its elements.
	 * 
	 * @param listener the listener
	 */
	public void addListener(QueryListener listener) {
		_listeners.add(listener);
	}
	 
	/**
	 * Removes a listener
	 * @param listener the listener
	 */
	public void removeListener(QueryListener listener) {
		_listeners.remove(listener);
	}
	
	/**
	 * fires listeners to notify them of changes
	 */
	protected void fireChanged(QueryEvent event) 
	{
		// After destroy, _listeners is null and nothing is fired.
		if (_listeners == null) {
			return;
		}
		
		//dispatch the event to listeners
		int size = _listeners.size();
		for (int i = 0; i< size; i++)
		{
			((QueryListener)_listeners.get(i)).queryChanged(event);
		}	
	}
	
	protected void fireNestedConditionChanged(QueryEvent event) 
	{
		//dispatch the event to listeners
		int size = _listeners.size();
		for (int i = 0; i< size; i++)
		{
			((QueryListener)_listeners.get(i)).nestedConditionChanged(event);
		}	
	}

	
	protected void fireConditionAdded(QueryEvent event) 
	{
		//dispatch the event to listeners
		int size = _listeners.size();
		for (int i = 0; i< size; i++)
		{
			((QueryListener)_listeners.get(i)).conditionAdded(event);
		}	
	}
	
	protected void fireConditionRemoved(QueryEvent event) 
	{
		//dispatch the event to listeners
		int size = _listeners.size();
		for (int i = 0; i< size; i++)
		{
			((QueryListener)_listeners.get(i)).conditionRemoved(event);
		}	
	}
	
	
	//Defaults
	public void queryObjectChanged(QueryEvent event) {
		fireChanged(event);
	}

	//Only listen if not last to fire
	public void queryChanged(QueryEvent event) {
		//Fire if not same 
		if (! _lastReceivedEvent.equals(event)) {	
			// The event last handled is dropped when it arrives again, so it is not passed on twice.
			fireNestedConditionChanged(event);
			_lastReceivedEvent = event;
		}
	}

	public void conditionAdded(QueryEvent event) {
		//Fire if not same 
		if (! _lastReceivedEvent.equals(event)) {	
			fireNestedConditionChanged(event);
			_lastReceivedEvent = event;
		}
	}

	public void conditionRemoved(QueryEvent event) {
		//Fire if not same 
		if (! _lastReceivedEvent.equals(event)) {	
			fireNestedConditionChanged(event);
			_lastReceivedEvent = event;
		}
	}

	public void nestedConditionChanged(QueryEvent event) {
		//Fire if not same 
		if (! _lastReceivedEvent.equals(event)) {	
			fireNestedConditionChanged(event);
			_lastReceivedEvent = event;
		}
	}
	
	public void removeCondition(Condition targetCondition)
	{
		targetCondition.setParent(null);
		// The removed condition stops bubbling into this query and is not destroyed.
		_conditions.remove(targetCondition);
		targetCondition.removeListener(this);
		
		QueryEvent event = new QueryEvent(QueryEvent.CONDITION_REMOVED, targetCondition);
		fireConditionRemoved(event);
	}
	
	public void destroy()
	{
		_listeners.clear();
		_subject.removeListener(this);
		
		// Conditions are destroyed first, then the subject, then each condition is removed from
		// index 0 as the list shrinks.
		int size = _conditions.size();
		for (int i = 0; i <size; i++)
		{
			((Condition)_conditions.get(i)).destroy();
		}
		
		_subject.destroy();
		
		size = _conditions.size();
		for (int i = 0; i <size; i++)
		{
			removeCondition(((Condition)_conditions.get(0)));
		}
		
		_subject = null;
		_conditions = null;
		_listeners = null;
		// Every field is now null, so most methods throw if called after destroy.
		_lastReceivedEvent = null;
	}
}
