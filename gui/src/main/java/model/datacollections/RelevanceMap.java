package model.datacollections;

import java.util.IdentityHashMap;
import java.util.Iterator;

import model.datastructures.Relevance;

import org.geotools.feature.Feature;

/**
 * Keys are compared by reference, as in IdentityHashMap, so an equal but distinct Feature is a
 * separate key.
 */
public class RelevanceMap extends IdentityHashMap {

	/**
	 * Never returns null. A missing key gets a new Relevance stored in the map, so reading a
	 * feature also adds it.
	 */
	public Object get(Object object) {
		Feature feature = (Feature) object;
		Object value = super.get(feature);
		Relevance relevance;
		if (value == null){
			//create one
			relevance = new Relevance();
			//and put it in the map
			put(feature, relevance);
		}else{
			relevance = (Relevance) value;
		}
		return relevance;
	}

	public Object put(Object key, Object value) {
		Feature feature = (Feature) key;
		Relevance relevance = (Relevance) value; 
		return super.put(feature, relevance);
	}

	/**
	 * Keeps the lower relevance per feature, with -1 meaning unset. Ours 0.7 and other 0.4 gives
	 * 0.4; ours -1 and other 0.9 gives 0.9; ours 0.5 and other -1 keeps 0.5.
	 */
	public void fuzzyIntersection(RelevanceMap otherRelevanceMap) {
		//for each item in the other map
		//compare its relevance
		//with this one
		//and if it is lower, then put it in this one
		Iterator i = otherRelevanceMap.keySet().iterator();
		while (i.hasNext()) {
			Object nextItem = i.next();
			Relevance currentRelevance = (Relevance) this.get(nextItem);
			Relevance otherRelevance = (Relevance) otherRelevanceMap.get(nextItem);
			//if ours is -1 (not yet set),
			//then automatically substitute the other one
			if (currentRelevance.getValue() == -1.0){
				// Stores the other map's Relevance object itself, so both maps share it.
				put(nextItem, otherRelevance);
			//otherwise, as long as the other relevance
			//is set and lower than ours,
			//take that one
			}else if (otherRelevance.getValue() != -1.0 
					&& otherRelevance.getValue() < currentRelevance.getValue()) {
				put(nextItem, otherRelevance);
			}
		}
		
	}

}
