package teltelix.factories;

import teltelix.datacollections.AbstractReasoningRelationCollection;
import teltelix.datacollections.ReasoningObjectList;
import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;
import teltelix.datastructures.RelationType;

public interface RelationFactory {

	/**
	 * Creates a relation that allows every relation type of this factory's calculus.
	 */
	ReasoningRelation produceRelation(ReasoningObject objectA, ReasoningObject objectB);

	/**
	 * Creates a relation limited to the given types. The array's runtime type must be this
	 * factory's own relation type array.
	 */
	ReasoningRelation createRelation(ReasoningObject objectA, ReasoningObject objectB, RelationType[] relationTypes);

	/**
	 * This will add a relation for any two objects that don't have any relation
	 * between them.
	 */
	void ensureCompleteRelationNetwork(ReasoningObjectList objectList,
			AbstractReasoningRelationCollection relationCollection);

}
