package model.datastructures;

/**
 * Implemented by both Query and Condition, so either one can act as a condition's parent.
 */
public interface QueryElement {

	/**
	 * A query or condition calls this, and passes a reference to which condition to remove
	 */
	public void removeCondition(Condition targetCondition);
	
}
