package teltelix.factories;

import teltelix.datastructures.FuzzyRCC8Relation;
import teltelix.datastructures.FuzzyRCC8RelationTypeContainer;
import teltelix.datastructures.RCC8RelationType;
import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;
import teltelix.datastructures.RelationType;

public class FuzzyRCC8RelationFactory extends AbstractRelationFactory {
	
	/**
	 * Starts the fuzzy relation with every RCC8 relation type allowed, so no type is yet ruled out
	 * between the two objects.
	 */
	public ReasoningRelation produceRelation(ReasoningObject objectA, ReasoningObject objectB)
	{
		RCC8RelationType[] relationType = RCC8RelationType.getAllRelationTypes();
		FuzzyRCC8Relation newRelation = (FuzzyRCC8Relation) createRelation(objectA, objectB, relationType);
		return newRelation;
	}

	/**
	 * relationTypes must be an RCC8RelationType[] at runtime; any other array type makes the cast
	 * throw ClassCastException.
	 */
	public ReasoningRelation createRelation(ReasoningObject objectA, ReasoningObject objectB, RelationType[] relationTypes) {
		FuzzyRCC8RelationTypeContainer container = new FuzzyRCC8RelationTypeContainer((RCC8RelationType[]) relationTypes);
		FuzzyRCC8Relation relation = new FuzzyRCC8Relation(objectA, objectB, container);
		return relation;
	}
}
