/*
 * Builds fuzzy QP relations. produceRelation offers every QPRelationType to createRelation, which
 * wraps them in a FuzzyQPRelationTypeContainer for a new FuzzyQPRelation. The expected count comes
 * from the QP base, so it counts unordered pairs.
 */
package teltelix.factories;

import teltelix.datastructures.FuzzyQPRelation;
import teltelix.datastructures.FuzzyQPRelationTypeContainer;
import teltelix.datastructures.QPRelationType;
import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;
import teltelix.datastructures.RelationType;

public class FuzzyQPRelationFactory extends AbstractQPRelationFactory {
	
	public ReasoningRelation produceRelation(ReasoningObject objectA, ReasoningObject objectB)
	{
		return createRelation(objectA, objectB, QPRelationType.getAllRelationTypes());
	}

	public ReasoningRelation createRelation(ReasoningObject objectA, ReasoningObject objectB, RelationType[] relationTypes) {
		// The passed array must have runtime type QPRelationType[], or this cast throws
		// ClassCastException.
		FuzzyQPRelationTypeContainer container = new FuzzyQPRelationTypeContainer((QPRelationType[]) relationTypes);
		return new FuzzyQPRelation(objectA, objectB, container);
	}
}
