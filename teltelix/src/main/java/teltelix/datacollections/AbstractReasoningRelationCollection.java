package teltelix.datacollections;

import java.util.Collection;

import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;

/**
 * Adds typed overloads of add and remove beside the raw Collection ones. When getRelationBetween
 * finds the pair only in reverse order, both ReasoningRelationList and ReasoningRelationMap flip
 * the stored relation in place and return that same object. Callers therefore share the change.
 */
public interface AbstractReasoningRelationCollection extends Collection  {

	/**
	 * Add a <code>ReasoningRelation</code> object to the collection
	 * @param rel
	 * @return
	 */
	public boolean add (ReasoningRelation rel);
	
	/**
	 * Remove a <code>ReasoningRelation</code> object from the collection provided
	 * that the <code>ReasoningRelation</code> object does indeed exist
	 * @param rel
	 * @return
	 */
	public boolean remove (ReasoningRelation rel);
	
	
	/**
	 * Attempt to find a <code>ReasoningRelation</code> object in the data structure
	 * where these that <code>ReasoningObject</code>s passed in as parameters are in the
	 * correct relative positions.  If such a <code>ReasoningRelation</code> is not found
	 * then the <code>ReasoningObject</code>s may be in the reverse relative positions
	 * and therefore the reverse relation is returned with the orientation of the
	 * <code>ReasoningObject</code>s reversed.  If a <code>ReasoningRelation</code> is not
	 * found with either relative arrangement of the <code>ReasoningObject</code>s then
	 * null is returned.
	 * @param obj1
	 * @param obj2
	 * @return
	 */
	public ReasoningRelation getRelationBetween (ReasoningObject obj1, ReasoningObject obj2);
	
	/**
	 * Remove all relations from the collection that were between the given <code>ReasoningObject</code>
	 * @param obj
	 */
	public void removeRelationsContaining (ReasoningObject obj);
	
	
	/**
	 * Remove all <code>ReasoningRelation</code>s from the data structure
	 */
	public void clear ();
	
	/**
	 * Return the current number of relations that exist in the data structure
	 * @return
	 */
	public int size ();
	
}
