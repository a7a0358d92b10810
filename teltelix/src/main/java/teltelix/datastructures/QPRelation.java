/*
 * Binds two reasoning objects to a QP relation-type container through the base relation
 * constructor.
 */
package teltelix.datastructures;

public class QPRelation extends ReasoningRelation {

    public QPRelation(ReasoningObject object1, ReasoningObject object2, QPRelationTypeContainer container) {
        super(object1, object2, container);
    }

}
