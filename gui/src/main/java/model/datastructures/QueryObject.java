package model.datastructures;

import java.util.ArrayList;
import java.util.List;

import model.Constants;
import model.listeners.QueryEvent;
import model.listeners.QueryObjectListener;

import org.geotools.feature.Feature;

import teltelix.datastructures.QPRelationType;

/**
 * 
 * <br>A wrapper for things that are at the ends 
 * of a query.  
 * <br>Valid contents:
 * <br>Either a Category, Feature or QPRelationType
 * <br>Because this has to go into Combo boxes and displays to the user, it implements a getName() method
 * <br>A feature is named by its qualitative feature id attribute if it has one.
 * <br>It also has helpful methods like isQueryFeature/isQueryCategory etc
 */
public class QueryObject {
	
	/**
	 * The wrapped content
	 */
	private Object _object;
	
	//Flags to tell if this is a category, feature or relation
	private boolean _isCategory = false;
	/**
	 * At most one flag is true, because each setQuery method sets all three.
	 */
	private boolean _isFeature = false;
	private boolean _isRelation = false;
	
	/**
	 * A list of object listeners
	 */
	private List _listeners;
	
public static final int DEFAULT_QUERY_OBJECT = 0;	
public static final int DEFAULT_QUERY_RELATION = 1;

    /**
     * No flag is set here, so getName returns "(invalid object)" until setObject succeeds.
     */
    public QueryObject(){

        _listeners = new ArrayList();

    }
	
	/**
	 * 
	 * @param mode
	 * @see Constants.getNewDefaultQuery()
	 * @see Constants.getNewDefaultRelationQuery()
	 */
	public QueryObject(int mode) {
		_listeners = new ArrayList();
		// DEFAULT_QUERY_OBJECT marks a category slot and DEFAULT_QUERY_RELATION a relation slot. Any
		// other mode leaves all flags false. The object stays null either way.
		if (mode == DEFAULT_QUERY_OBJECT) {
			setQueryCategory();
		} else if (mode == DEFAULT_QUERY_RELATION) {
			setQueryRelation();
		}
	}
	
	public Object getObject() {
		return _object;
	}
	
	public boolean setObject(Object object) {
		// An unsupported type, including null, returns false and leaves the object, the flags and
		// the listeners untouched. The object therefore cannot be cleared this way.
		if (object instanceof Category) {
			setQueryCategory();
		} else if (object instanceof Feature) {
			setQueryFeature();
		} else if (object instanceof QPRelationType) {
			setQueryRelation();
		} else {
			return false;
		}
		
		this._object = object;
		
		QueryEvent event = new QueryEvent(QueryEvent.QUERY_OBJECT_CHANGED, _object);		
		// The event fires after the object is stored, so listeners reading getObject see the new
		// value.
		fireChanged(event);
		return true;
	}
	
	private void setQueryFeature() {
		_isCategory = false;
		_isRelation = false;
		_isFeature = true;
	}
	
	private void setQueryCategory() {
		_isCategory = true;
		_isFeature = false;
		_isRelation = false;
	}
	
	private void setQueryRelation() {
		_isCategory = false;
		_isFeature = false;
		_isRelation = true;
	}
	
	/**
	 * Returns the human readable name
	 * Really able to be used in display of GUI objects
	 */
	public String getName() {	
		
		//assume null not valid
		if (getObject() == null) {
			// Only the category and relation modes have a placeholder text for an empty slot.
			if (isQueryCategory()) {
				return "(please specify an item)";
			} else if (isQueryRelation()) {
				return "(please specify a relation)";
			}
		}
	
		//Cast down & return human readable naming conventions.
		if (isQueryCategory()) {
			Category object = (Category) getObject();
			return object.getName();
		} else if (isQueryFeature()){
			Feature object  = (Feature) getObject();		
			// When this attribute is absent or null, the feature id is used instead.
			if ( object.getAttribute(Constants.QUALITATIVE_FEATURE_ID_ATTRIBUTE) != null) {
				return (String) object.getAttribute(Constants.QUALITATIVE_FEATURE_ID_ATTRIBUTE);
			} else {
				return object.getID();
			}
		} else if (isQueryRelation()) {
			QPRelationType object = (QPRelationType) getObject();
			return object.getName();
		}
		return "(invalid object)";
	}
	
	public boolean isQueryCategory() {
		return _isCategory;
	}
	public boolean isQueryFeature() {
		return _isFeature;
	}
	public boolean isQueryRelation() {
		return _isRelation;
	}
	
	/**
	 * Adds a listener who listens to changes of this query object.
	 * 
	 * @param listener the listener
	 */
	public void addListener(QueryObjectListener listener) {
		_listeners.add(listener);
	}
	 
	/**
	 * Removes a listener
	 * @param listener the listener
	 */
	public void removeListener(QueryObjectListener listener) {
		// Once destroy has run, _listeners is null and removal does nothing.
		if (_listeners != null) {
			_listeners.remove(listener);
		}
	}
	
	/**
	 * fires listeners to notify them of changes
	 */
	private void fireChanged(QueryEvent event) 
	{
		if (_listeners == null) {
			return;
		}
		
		//dispatch the event to listeners
		int size = _listeners.size();
		for (int i = 0; i< size; i++)
		{
			((QueryObjectListener)_listeners.get(i)).queryObjectChanged(event);
		}	
	}
	
	/**
	 * Returns the human readable name, so the object displays properly in GUI components
	 */
	public String toString() {
		// Combo boxes display items through toString, so they show the same text as getName.
		return getName();
	}
	
	public void destroy()
	{
		// After this, addListener throws, while removeListener and firing do nothing.
		_listeners.clear();
		_listeners = null;
		
		_object = null;
	}
}
