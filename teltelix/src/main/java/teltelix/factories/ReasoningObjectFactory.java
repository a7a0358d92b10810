/*
 * Creates reasoning objects numbered from a class-wide counter.
 */
package teltelix.factories;

import teltelix.datastructures.ReasoningObject;

public class ReasoningObjectFactory {
	
	private static int _uniqueID = 0;
	
	
	public static ReasoningObject createReasoningObject(){
		return new ReasoningObject(
				getUniqueID());
	}
	
	protected static int getUniqueID(){
		// The counter is incremented before it is returned, so IDs start at 1.
		_uniqueID++;
		return _uniqueID;
	}
}
