/*
 * Binds two reasoning objects to a fuzzy QP relation-type container through the base relation
 * constructor.
 */
package teltelix.datastructures;

public class FuzzyQPRelation extends ReasoningRelation {

    public FuzzyQPRelation(ReasoningObject object1, ReasoningObject object2,
            FuzzyQPRelationTypeContainer container) {
        super(object1, object2, container);
    }

}
