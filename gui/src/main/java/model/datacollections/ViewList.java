/*
 * Holds View objects, subscribes to each added view, and tells ViewListListeners about additions
 * and bulk updates. Views leave the list either through remove, which destroys them, or when a
 * view reports its own destruction through viewDestroyed. Two flags gate behaviour: firing
 * silences listener events while update runs, and listening stops viewDestroyed from changing the
 * list while clear iterates over it.
 */
package model.datacollections;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

import model.datastructures.View;
import model.listeners.ViewEvent;
import model.listeners.ViewListEvent;
import model.listeners.ViewListListener;
import model.listeners.ViewListener;

/**
 * Represents a collection of project views.
 */
public class ViewList extends ArrayList implements ViewListener {

	private AbstractList _listeners = new ArrayList();
	private boolean _firing;
	private boolean _isListening;

	public ViewList() {
		setFiring(true);
		setListening(true);
	}

	/**
	 * Listeners hear of the addition before the view is stored, so during viewListChanged the new
	 * view is not yet in this list.
	 */
	public boolean add(Object obj) throws ClassCastException {
		View view = (View) obj;
		view.addListener(this);
		ViewListEvent event = new ViewListEvent();
		event.setObject(view);
		event.setOperation(ViewListEvent.VIEW_ADDED);
		fireChanged(event);
		return super.add(view);
	}

	public boolean remove(Object obj) throws ClassCastException {
		View view = (View) obj;
		view.destroy();
		return super.remove(view);
	}

	public void clear() {
		// Switched off so destroy callbacks reaching viewDestroyed do not remove elements while
		// the loop below is iterating, which would break the iterator.
		setListening(false);
		Iterator views = iterator();
		while (views.hasNext()) {
			View nextView = (View) views.next();
			nextView.destroy();
		}
		super.clear();
		setListening(true);
	}

	private void setListening(boolean b) {
		_isListening = b;
	}

	public void addListener(ViewListListener listener) {
		_listeners.add(listener);
	}

	public void removeListener(ViewListListener listener) {
		_listeners.remove(listener);
	}

	private void fireChanged(ViewListEvent event) {
		if (!isFiring())
			return;

		Iterator listeners = _listeners.iterator();
		while (listeners.hasNext()) {
			ViewListListener nextListener = (ViewListListener) listeners
					.next();
			nextListener.viewListChanged(event);
		}
	}

	private boolean isFiring() {
		return _firing;
	}

	public void viewChanged(ViewEvent event) {
	}

	/**
	 * Updates all views, then notifies the listeners once.
	 */
	public void update() {
		setFiring(false);
		int size = this.size();
		for (int i = 0; i < size; i++) {
			View nextView = (View) get(i);
			nextView.update();
		}
		setFiring(true);
		ViewListEvent event = new ViewListEvent();
		event.setOperation(ViewListEvent.VIEW_UPDATED);
		fireChanged(event);
	}

	private void setFiring(boolean b) {
		_firing = b;
	}

	/**
	 * Uses super.remove so the view is not destroyed a second time.
	 */
	public void viewDestroyed(ViewEvent event) {
		if (isListening()) {
			super.remove(event.getSource());
		}
	}

	private boolean isListening() {
		return _isListening;
	}

}
