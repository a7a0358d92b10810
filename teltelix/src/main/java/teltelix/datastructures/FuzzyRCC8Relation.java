/*
 * Binds two reasoning objects to a fuzzy RCC8 relation-type container through the base relation
 * constructor.
 */
package teltelix.datastructures;

public class FuzzyRCC8Relation extends ReasoningRelation {

    public FuzzyRCC8Relation(ReasoningObject object1, ReasoningObject object2, FuzzyRCC8RelationTypeContainer container) {
        super(object1, object2, container);
    }

}
