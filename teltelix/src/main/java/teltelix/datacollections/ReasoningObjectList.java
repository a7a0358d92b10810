/*
 * ArrayList of ReasoningObject entries, with add and remove overloads that take that type
 * directly.
 */
package teltelix.datacollections;

import java.util.ArrayList;

import teltelix.datastructures.ReasoningObject;

public class ReasoningObjectList extends ArrayList {
	
	public boolean add (ReasoningObject obj) {
		return super.add(obj);	
	}

	public boolean remove (ReasoningObject obj) {
		return super.remove(obj);
	}

}
