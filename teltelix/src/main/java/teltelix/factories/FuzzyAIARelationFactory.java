/*
 * Builds fuzzy AIA relations. produceRelation hands every AIARelationType to createRelation.
 * createRelation puts the given types in a FuzzyAIARelationTypeContainer and returns a new
 * FuzzyAIARelation over the two objects.
 */
package teltelix.factories;

import teltelix.datastructures.AIARelationType;
import teltelix.datastructures.FuzzyAIARelation;
import teltelix.datastructures.FuzzyAIARelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;
import teltelix.datastructures.RelationType;

public class FuzzyAIARelationFactory extends AbstractRelationFactory {
		
	public ReasoningRelation produceRelation(ReasoningObject objectA, ReasoningObject objectB)
	{
		return createRelation(objectA, objectB, AIARelationType.getAllRelationTypes());
	}

	public ReasoningRelation createRelation(ReasoningObject objectA, ReasoningObject objectB, RelationType[] relationTypes) {
		// The passed array must have runtime type AIARelationType[], or this cast throws
		// ClassCastException.
		FuzzyAIARelationTypeContainer container = new FuzzyAIARelationTypeContainer((AIARelationType[]) relationTypes);
		return new FuzzyAIARelation(objectA, objectB, container);
	}
}
