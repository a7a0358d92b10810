package model.datastructures;

import java.util.AbstractList;
import java.util.ArrayList;

import model.Constants;
import model.datacollections.ConditionList;
import model.listeners.QueryEvent;
import model.listeners.QueryListener;
import model.listeners.QueryObjectListener;

/**
 * <br>
 * <br> Condition contains a subject, relationship and object and a linked list of conditions
 * <br> <b>Structure:</b>
 * <br> <ul>
 * <li> <b>	subject		</b>	QueryObject	Either a FEATURE object or a CATEGORY object
 * <li> <b>	relationship</b>	QueryObject	The relationship between the subject and the object represented with a topology
 * <li> <b>	object		</b>	QueryObject	The remaining "purpose" object
 * <li> <b>	conditions	</b>	Conditions	A list of nested conditions
 * </ul> 
 */
public class Condition implements QueryElement, QueryObjectListener, QueryListener {
	
	/**
	 * The Subject object
	 */
	private QueryObject _subject;
	
	/**
	 * The relationship object
	 */
	private QueryObject _relationship;
	
	/**
	 * The object
	 */
	private QueryObject _object;
	
	/**
	 * A list of nested conditions
	 */
	private ConditionList _nestedConditions;
	
	/**
	 * A query element to which this condition is nested
	 */
	private QueryElement _parent;
	
	/**
	 * A list of object listeners
	 */
	private AbstractList _listeners;
	
	/**
	 * Handles the issue of conditions bubbling up and down the list, possibly causing stack overflow
	 * when listeners fire that effect their parent, and so on down the tree
	 * 
	 */
	private QueryEvent _lastReceivedEvent;
	

	/**
	 * The lists and the last event must exist before the setters below, because each setter fires
	 * through _listeners.
	 */
	public Condition() {
		_nestedConditions = new ConditionList();
		_listeners = new ArrayList<QueryListener>();
		// The seed keeps the comparison in the listener methods from ever running against null.
		_lastReceivedEvent = new QueryEvent(QueryEvent.NULL, null);
		
		// Each setter also registers this condition as a listener on the new query object.
		setSubject(Constants.getNewDefaultQuery());
		setRelationship(Constants.getNewDefaultRelationQuery());
		setObject(Constants.getNewDefaultQuery());
		
	}
	
	/**
	 * Sets the subject of the query
	 * @param object
	 */
	public void setSubject(QueryObject object) {
		
		// The old subject is unhooked first. The new one must not be null.
		if (_subject != null) {
			_subject.removeListener(this);
		}
		_subject = object;
		_subject.addListener(this);
		
		QueryEvent event = new QueryEvent(QueryEvent.QUERY_OBJECT_CHANGED, _subject);
		fireChanged(event);
	}
	
	public QueryObject getSubject() {
		return _subject;
	}
	
	public void setRelationship(QueryObject type) {
		if (_relationship != null) {
			_relationship.removeListener(this);
		}
		_relationship = type;
		_relationship.addListener(this);
		
		QueryEvent event = new QueryEvent(QueryEvent.QUERY_OBJECT_CHANGED, _relationship);
		fireChanged(event);
	}
	
	public QueryObject getRelationship() {
		return _relationship;
	}
	
	public void setObject(QueryObject object) {
		if (_object != null) {
			_object.removeListener(this);
		}
		_object = object;
		_object.addListener(this);
		
		QueryEvent event = new QueryEvent(QueryEvent.QUERY_OBJECT_CHANGED, _object);
		fireChanged(event);
	}
	
	public QueryObject getObject() {
		return _object;
	}
	
	/**
	 * adds a nested condition to the query
	 * @param nestedCondition
	 * @return
	 */
	public boolean addNestedCondition(Condition nestedCondition) {		
		// The listener, the parent and the event are set up whatever add returns.
		boolean returnValue = _nestedConditions.add(nestedCondition);
		// From here on, changes inside the nested condition arrive through the QueryListener
		// methods and are passed upward as nestedConditionChanged.
		nestedCondition.addListener(this);
		nestedCondition.setParent(this);
		
		QueryEvent event = new QueryEvent(QueryEvent.CONDITION_ADDED, nestedCondition);
		fireConditionAdded(event);
		
		return returnValue;
	}
	
	public ConditionList getNestedConditions() {
		return _nestedConditions;
	}
	
	public String toString() {
		
		if (_object == null) {
			return new StringBuffer("Condition")
				   .append(" [ !!NULL!!subject=")
				   .append(_subject.toString())
				   .append(", relationship=")
				   .append(_relationship).toString();
		}
		
		return new StringBuffer("Condition") 
			.append(" [subject=")
			.append(_subject.toString())
			.append(", relationship=")
			.append(_relationship)
			.append(", object=")
			.append(_object.toString()).toString();
	}
	
	/**
	 * Adds a listener who listens to changes of this condition and its elements.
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
		// Once destroy has run, _listeners is null and removal does nothing.
		if (_listeners != null) {
			_listeners.remove(listener);
		}
	}
	 
	/**
	 * fires listeners to notify them of changes
	 */
	protected void fireChanged(QueryEvent event) 
	{
		// After destroy, nothing is fired.
		if (_listeners == null) {
			return;
		}
		
		//dispatch the event to listeners
		int size = _listeners.size();
		// The size is read once, so a listener added during dispatch does not receive this event.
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
		// A change of this condition's own subject, relationship or object goes up as
		// queryChanged.
		fireChanged(event);
	}
	
	
	//Only listen if not last to fire
	public void queryChanged(QueryEvent event) {
		//Fire if not same 
		if (! _lastReceivedEvent.equals(event)) {
			//dispatch the event to listeners
			fireNestedConditionChanged(event);
			// Remembering the event stops the same event that comes back by another path from
			// being passed on again. Every kind of incoming event leaves as
			// nestedConditionChanged.
			setLastEventReceived(event);
		}
	}

	//Only listen if not last to fire
	public void conditionAdded(QueryEvent event) {
		//Fire if not same 
		if (! _lastReceivedEvent.equals(event)) {
			//dispatch the event to listeners
			fireNestedConditionChanged(event);
			setLastEventReceived(event);
		}
	}

	//Only listen if not last to fire
	public void nestedConditionChanged(QueryEvent event) {
		//Fire if not same 
		if (! _lastReceivedEvent.equals(event)) {
			//dispatch the event to listeners
			fireNestedConditionChanged(event);
			setLastEventReceived(event);
		}
	}

	//Only listen if not last to fire
	public void conditionRemoved(QueryEvent event) {
		//Fire if not same 
		if (! _lastReceivedEvent.equals(event)) {
			//dispatch the event to listeners
			fireNestedConditionChanged(event);
			setLastEventReceived(event);
		}
	}

	public void removeCondition(Condition targetCondition)
	{
		// The removed condition is unhooked from this one but not destroyed.
		targetCondition.setParent(null);
		_nestedConditions.remove(targetCondition);
		targetCondition.removeListener(this);
		
		QueryEvent event = new QueryEvent(QueryEvent.CONDITION_REMOVED, targetCondition);
		fireConditionRemoved(event);
	}

	/**
	 * Sets the last event so that we can listen for double firing
	 * @param event
	 */
	private void setLastEventReceived(QueryEvent event) {
		_lastReceivedEvent = event;
	}

	/**
	 * A query element to which this condition is nested
	 * @param queryElement
	 */
	public void setParent(QueryElement queryElement) {
		_parent = queryElement;
	}
	
	/**
	 * A query element to which this condition is nested
	 * @return queryElement
	 */
	public QueryElement getParent() {
		return _parent;
	}
	
	public void destroy()
	{
		// Listeners are cleared first, so the removal events below reach no outside listener.
		_listeners.clear();
		_subject.removeListener(this);
		_relationship.removeListener(this);
		_object.removeListener(this);
		
		// Nested conditions are destroyed while still in the list and then removed. The subject is
		// unhooked but not destroyed here.
		int size = _nestedConditions.size();
		for (int i = 0; i <size; i++)
		{
			((Condition)_nestedConditions.get(i)).destroy();
		}
		
		_relationship.destroy();
		_object.destroy();
		
		size = _nestedConditions.size();
		for (int i = 0; i <size; i++)
		{
			// This always takes index 0, because each removal shifts the rest of the list down.
			removeCondition(((Condition)_nestedConditions.get(0)));
		}
		
		_subject = null;
		_relationship = null;
		_object = null;
		_nestedConditions = null;
		_parent = null;
		_listeners = null;
	}
	
}
