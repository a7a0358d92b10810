/*
 * Builds crisp QP relations. produceRelation supplies every QPRelationType to createRelation,
 * which wraps them in a QPRelationTypeContainer for a new QPRelation. The QP base halves the
 * expected count: 4 objects give 6.
 */
package teltelix.factories;

import teltelix.datastructures.QPRelation;
import teltelix.datastructures.QPRelationType;
import teltelix.datastructures.QPRelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;
import teltelix.datastructures.RelationType;

public class QPRelationFactory extends AbstractQPRelationFactory {
	
	public ReasoningRelation produceRelation(ReasoningObject objectA, ReasoningObject objectB)
	{
		return createRelation(objectA, objectB, QPRelationType.getAllRelationTypes());
	}

	public ReasoningRelation createRelation(ReasoningObject objectA, ReasoningObject objectB, RelationType[] relationTypes) {
		// The passed array must have runtime type QPRelationType[], or this cast throws
		// ClassCastException.
		QPRelationTypeContainer container = new QPRelationTypeContainer((QPRelationType[]) relationTypes);
		return new QPRelation(objectA, objectB, container);
	}
}
