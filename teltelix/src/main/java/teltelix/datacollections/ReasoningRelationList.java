/*
 * ArrayList of ReasoningRelation objects kept in insertion order, searched and pruned by linear
 * scans. A lookup may reverse the relation it returns so that its order fits the order of the
 * objects asked for.
 */
package teltelix.datacollections;

import java.util.ArrayList;

import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;

public class ReasoningRelationList extends ArrayList implements AbstractReasoningRelationCollection {
	
	public boolean add (ReasoningRelation rel) {
		return super.add(rel);
	}

	public boolean remove (ReasoningRelation rel) {
		return super.remove(rel);
	}
	
	/**
	 * The first relation in list order that holds the pair in either order wins. Each relation is
	 * tried forward, then backward, before the next one; an empty list gives null.
	 */
	public ReasoningRelation getRelationBetween (ReasoningObject obj1, ReasoningObject obj2) {
		int size = size();
		for (int i=0;i<size;i++) {
			ReasoningRelation nextRelation = (ReasoningRelation)get(i);
			if (nextRelation.hasObjects(obj1,obj2)) {
				return nextRelation;
			} else {
				// The stored object itself is reversed and returned, not a copy, so later readers
				// of the list see it reversed.
				if (nextRelation.hasObjects(obj2,obj1)) {
					nextRelation.reverseRelationOrientation();
					return nextRelation;
				}
			}
		}
		return null;
	}
	
	public void removeRelationsContaining (ReasoningObject obj) {
		// Matches go to a separate list and are removed after the loop, since removing inside it
		// would shift indices past the cached size.
		ReasoningRelationList relationsToRemove = new ReasoningRelationList();
		int size = size();
		for (int i=0;i<size;i++) {
			ReasoningRelation nextRelation = (ReasoningRelation)get(i);
			if ((nextRelation.getFirstObject() == obj) || (nextRelation.getSecondObject() == obj)) {
				relationsToRemove.add(nextRelation);
			}
		}
		removeAll(relationsToRemove);
	}

}
