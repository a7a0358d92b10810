package model.datacollections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.datastructures.Category;
import model.datastructures.ReasoningFeature;
import model.factories.ReasoningFeatureFactory;
import model.listeners.CategoryListEvent;
import model.listeners.CategoryListListener;
import model.listeners.ReasoningFeatureListEvent;
import model.listeners.ReasoningFeatureListListener;

import org.geotools.feature.Feature;

import teltelix.datacollections.ReasoningObjectList;
import teltelix.datastructures.ReasoningObject;

public class ReasoningFeatureList extends ReasoningObjectList implements CategoryListListener {
	
	private List _listeners = new ArrayList();
	/**
	 * Starts false, so add notifies nobody until the first categoryListChanged has turned firing
	 * on.
	 */
	private boolean _firing;

	public ReasoningFeatureList() {
		super();
	}
	
	public boolean add(ReasoningObject object) {
		boolean returnValue = super.add(object);
		fireChanged();
		return returnValue;
	}
	

	private void fireChanged() {
		if (!isFiring())
			return;
		
		ReasoningFeatureListEvent newEvent = new ReasoningFeatureListEvent();
		newEvent.setSource(this);
		
		Iterator listeners = _listeners.iterator();
		while (listeners.hasNext()){
			ReasoningFeatureListListener nextListener = (ReasoningFeatureListListener) listeners.next();
			nextListener.reasoningFeatureListChanged(newEvent);
		}
	}	
	
	private boolean isFiring() {
		return _firing;
	}

	/** listens to CategoryList events and makes sure
	 * that for each element involved, an encapsulating
	 * reasoning feature exists.*/
	public void categoryListChanged(CategoryListEvent event) {
		// Firing is off during the rebuild, so each created reasoning feature adds without an
		// event. One event is sent afterwards.
		CategoryList data = event.getSource();
		this.setFiring(false);
		ensureConsistentWithData(data);
		this.setFiring(true);
		this.fireChanged();
	}

	private void setFiring(boolean b) {
		_firing = b;		
	}

	/** makes sure that each feature in the data model
	 * has an encapsulating reasoning feature, creating any that are missing.*/
	public void ensureConsistentWithData(CategoryList data) {
		int size = data.size();
		for (int i = 0; i < size; i++){
			Category nextCategory = (Category) data.get(i);
			// Iterates over an array snapshot of the category's features.
			Object[] featureArray = nextCategory.getFeatureCollection().toArray();
			int length = featureArray.length;
			for (int j = 0; j < length; j++) {
				Feature nextFeature = (Feature) featureArray[j];
				//now, see if we have a reasoning feature that encapsulates it.  If not, then add one.
				if (!containsEncapsulatingReasoningFeature(nextFeature)){
					//if not, then create one
					ReasoningFeature reasoningFeature = ReasoningFeatureFactory.createReasoningFeature(nextFeature);
					//then add it
					add(reasoningFeature);
				}
			}
		}
	}

	/**
	 * Compares by reference (==), so an equal but distinct Feature object counts as not
	 * encapsulated.
	 */
	private boolean containsEncapsulatingReasoningFeature(Feature nextFeature) {
		int size = size();
		for (int i = 0; i < size; i++){
			ReasoningFeature nextReasoningFeature = (ReasoningFeature) get(i);
			if (nextReasoningFeature.getFeature() == nextFeature){
				return true;
			}
		}
		return false;
	}



	public void addListener(ReasoningFeatureListListener listener) {
		_listeners.add(listener);
	}

	public void removeListener(ReasoningFeatureListListener listener) {
		_listeners.remove(listener);
	}


}
