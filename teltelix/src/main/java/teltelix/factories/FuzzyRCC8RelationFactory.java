/*
 * Builds fuzzy RCC8 relations. produceRelation gives every RCC8RelationType to createRelation,
 * which wraps the types in a FuzzyRCC8RelationTypeContainer for a new FuzzyRCC8Relation. Expected
 * counts use the base's ordered-pair formula.
 */
package teltelix.factories;

import teltelix.datastructures.FuzzyRCC8Relation;
import teltelix.datastructures.FuzzyRCC8RelationTypeContainer;
import teltelix.datastructures.RCC8RelationType;
import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;
import teltelix.datastructures.RelationType;

public class FuzzyRCC8RelationFactory extends AbstractRelationFactory {
	
	public ReasoningRelation produceRelation(ReasoningObject objectA, ReasoningObject objectB)
	{
		return createRelation(objectA, objectB, RCC8RelationType.getAllRelationTypes());
	}

	public ReasoningRelation createRelation(ReasoningObject objectA, ReasoningObject objectB, RelationType[] relationTypes) {
		// The passed array must have runtime type RCC8RelationType[], or this cast throws
		// ClassCastException.
		FuzzyRCC8RelationTypeContainer container = new FuzzyRCC8RelationTypeContainer((RCC8RelationType[]) relationTypes);
		return new FuzzyRCC8Relation(objectA, objectB, container);
	}
}
