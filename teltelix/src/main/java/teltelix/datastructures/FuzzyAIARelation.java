/*
 * Passes two ReasoningObjects and a FuzzyAIARelationTypeContainer to ReasoningRelation, adding
 * nothing else.
 */
package teltelix.datastructures;

public class FuzzyAIARelation extends ReasoningRelation {

	public FuzzyAIARelation (ReasoningObject obj1, ReasoningObject obj2, FuzzyAIARelationTypeContainer types) {
		super(obj1,obj2,types);
	}

}
