/*
 * Stores ReasoningRelation objects in a HashMap keyed by the ordered pair of their objects' unique
 * IDs, so a lookup by pair is one hash probe instead of a scan. add, remove and getRelationBetween
 * all build keys through generateKey. iterator, toArray, remove(Object) and the bulk Collection
 * methods throw UnsupportedOperationException.
 */
package teltelix.datacollections;

import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;

public class ReasoningRelationMap implements AbstractReasoningRelationCollection {

	AbstractMap _relations = new HashMap();
	
	private static final String KEY_SPACER = "  ";


	public boolean add (ReasoningRelation rel) {
		
		// A relation is refused, returning false, when either of its objects has unique ID -1.
		if ((rel.getFirstObject().getUniqueID() == -1) || (rel.getSecondObject().getUniqueID() == -1)) {
			return false;
		}
		
		String key = generateKey(rel.getFirstObject(),rel.getSecondObject());
		_relations.put(key,rel);
		return true;
	}
	
	
	/**
	 * Joins the two IDs in order with KEY_SPACER between them: IDs 3 and 17 give "3  17". The
	 * spacer keeps pair 1,23 apart from pair 12,3, which would both read 123 without it.
	 */
	private String generateKey (ReasoningObject obj1, ReasoningObject obj2) {
		int id1 = obj1.getUniqueID();
		int id2 = obj2.getUniqueID();
		return new StringBuffer().append(id1).append(KEY_SPACER).append(id2).toString();
	}
	
	/**
	 * Returns true even when nothing was stored under the key.
	 */
	public boolean remove (ReasoningRelation rel) {
		String key = generateKey(rel.getFirstObject(),rel.getSecondObject());
		_relations.remove(key);
		return true;
	}
	
	/**
	 * A reversed hit is flipped in place inside the map, not copied, and moved to the key of its
	 * new order.
	 */
	public ReasoningRelation getRelationBetween (ReasoningObject obj1, ReasoningObject obj2) {
		String key = generateKey(obj1,obj2);
		Object relation = _relations.get(key);
		if (relation != null) {
			return (ReasoningRelation)relation;
		} else {
			key = generateKey(obj2,obj1);
			relation = _relations.get(key);
			if (relation != null) {
				((ReasoningRelation)relation).reverseRelationOrientation();
				// The old key is removed before the new one is put, so the relation keeps a single
				// entry and size is unchanged.
				_relations.remove(key);
				_relations.put(generateKey(obj1,obj2),relation);
				return (ReasoningRelation)relation;
			}
		}
		
		return null;
	}
	
	public void removeRelationsContaining (ReasoningObject obj) {
		// Keys are gathered first and removed in a second loop, because removing from the HashMap
		// while its keySet iterator runs would make that iterator throw
		// ConcurrentModificationException.
		AbstractList keysToRemove = new ArrayList();
		Iterator keys = _relations.keySet().iterator();
		while (keys.hasNext()) {
			Object nextKey = keys.next();
			ReasoningRelation nextRelation = (ReasoningRelation)_relations.get(nextKey);
			if ((nextRelation.getFirstObject() == obj) || (nextRelation.getSecondObject() == obj)) {
				keysToRemove.add(nextKey);
			}
		}
		int size = keysToRemove.size();
		for (int i=0;i<size;i++) {
			_relations.remove(keysToRemove.get(i));
		}
	}

	
	public void clear () {
		_relations.clear();
	}
	
	public int size () {
		return _relations.size();
	}


	public boolean isEmpty() {
		if (size() == 0) {
			return true;
		}
		return false;
	}


	public boolean contains(Object arg0) {
		return _relations.containsValue(arg0);
	}


	public Iterator iterator() {
		throw new UnsupportedOperationException();
	}


	public Object[] toArray() {
		throw new UnsupportedOperationException();
	}


	public Object[] toArray(Object[] arg0) {
		throw new UnsupportedOperationException();
	}


	public boolean add(Object rel) {
		return add((ReasoningRelation)rel);
	}


	/**
	 * Calls with an argument typed as Object land here and throw, while calls typed as
	 * ReasoningRelation go to the working overload.
	 */
	public boolean remove(Object arg0) {
		throw new UnsupportedOperationException();
	}


	public boolean containsAll(Collection arg0) {
		throw new UnsupportedOperationException();
	}


	public boolean addAll(Collection arg0) {
		throw new UnsupportedOperationException();
	}


	public boolean removeAll(Collection arg0) {
		throw new UnsupportedOperationException();
	}


	public boolean retainAll(Collection arg0) {
		throw new UnsupportedOperationException();
	}
	
}
