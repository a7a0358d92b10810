/*
 * Builds crisp RCC8 relations. produceRelation passes every RCC8RelationType to createRelation,
 * which wraps them in an RCC8RelationTypeContainer for a new RCC8Relation. Expected counts use
 * ordered pairs.
 */
package teltelix.factories;

import teltelix.datastructures.RCC8Relation;
import teltelix.datastructures.RCC8RelationType;
import teltelix.datastructures.RCC8RelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;
import teltelix.datastructures.RelationType;

public class RCC8RelationFactory extends AbstractRelationFactory {
	
	public ReasoningRelation produceRelation(ReasoningObject objectA, ReasoningObject objectB)
	{
		return createRelation(objectA, objectB, RCC8RelationType.getAllRelationTypes());
	}

	public ReasoningRelation createRelation(ReasoningObject objectA, ReasoningObject objectB, RelationType[] relationTypes) {
		// The passed array must have runtime type RCC8RelationType[], or this cast throws
		// ClassCastException.
		RCC8RelationTypeContainer container = new RCC8RelationTypeContainer((RCC8RelationType[]) relationTypes);
		return new RCC8Relation(objectA, objectB, container);
	}
}
