package model.datastructures;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

import model.listeners.CategoryStyleEvent;
import model.listeners.CategoryStyleListener;

import org.geotools.styling.Style;
import org.geotools.styling.StyleFactory;

/**
 * Wraps a geotools Style with a name and an id. Only setStyle notifies the CategoryStyleListeners.
 */
public class CategoryStyle {
	
	/**
	 * The human readable name
	 */
	private String _name;
	
	/**
	 * A unique id value
	 */
	private int _uniqueID;
	
	/**
	 * The category style
	 */
	private Style _style;
	
	/**
	 * A list of listeners
	 */
	private AbstractList _listeners;
	
	/**
	 * 
	 * @see Category._firing
	 */
	private boolean _firing = true;

	/**
	 * Constructor
	 * @param id the unique ID
	 */
	public CategoryStyle(int id) {
		//Firing must be off to prevent bad design of using setters
		setFiring(false);
		
		// The list is created before the setters, as in Category.
		_listeners = new ArrayList();
		setID(id);
		// The default name comes from the id, so id 3 gives "CATSTYLE_3".
		setName(new StringBuffer("CATSTYLE_").append(getID()).toString());
		// This runs while firing is off, so construction notifies no one.
		setStyle(StyleFactory.createStyleFactory().getDefaultStyle());
		
		//Firing on again
		setFiring(true);
	}

	/**
	 * @see Category.setFiring
	 * @param b
	 */
	private void setFiring(boolean b) {
		_firing = b;
	}

	/**
	 * @see Category._firing
	 * @return firing true or false
	 */
	private boolean isFiring(){
		return _firing;
	}
	
	/**
	 * Sets the human readable name of this category style
	 * @param name the human readable name
	 */
	public void setName(String name) {
		// Renaming fires no event, so a listening Category is not told about name changes.
		_name = name;
	}

	/**
	 * Returns the human readable name of this category style
	 * @return the name
	 */
	public String getName() {
		return _name;
	}
	
	/**
	 * Sets the unique ID for this category style
	 * @param value the unique ID
	 */
	private void setID(int value) {
		_uniqueID = value;	
	}
	
	/**
	 * Returns the unique ID
	 * @return the id
	 */
	public int getID() {
		return _uniqueID;
	}
	
	/**
	 * Sets the style reference
	 * @param style the geotools style reference
	 */
	public void setStyle(Style style) {
		_style = style;
		fireChanged();
	}

	/**
	 * Returns the style reference
	 * @return the style
	 */
	public Style getStyle() {
		return _style;
	}
	
	/**
	 * fires listeners to notify them of changes
	 */
	private void fireChanged() 
	{
			if (! isFiring())
			{
				return;
			}
			
			//Create the category style event
			CategoryStyleEvent newEvent = new CategoryStyleEvent();
			
			//dispatch the event to listeners
			Iterator listeners = _listeners.iterator();
			
			while (listeners.hasNext()) {
				CategoryStyleListener nextListener = (CategoryStyleListener) listeners.next();
				// Listeners are called in the order they were added, and all share one event
				// object.
				nextListener.categoryStyleChanged(newEvent);
			}
	}
	
	/**
	 * Adds a listener who listens to changes of this category style.
	 * 
	 * @param listener the listener
	 */
	public void addListener(CategoryStyleListener listener) {
		_listeners.add(listener);
	}
	 
	/**
	 * Removes a listener
	 * @param listener the listener
	 */
	public void removeListener(CategoryStyleListener listener) {
		_listeners.remove(listener);
	}
}
