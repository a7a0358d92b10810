/*
 * Builds AIA relations between two reasoning objects. produceRelation passes every AIARelationType
 * to createRelation. createRelation wraps the given types in an AIARelationTypeContainer and
 * attaches that container to a new AIARelation.
 */
package teltelix.factories;

import teltelix.datastructures.AIARelation;
import teltelix.datastructures.AIARelationType;
import teltelix.datastructures.AIARelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.datastructures.ReasoningRelation;
import teltelix.datastructures.RelationType;

public class AIARelationFactory extends AbstractRelationFactory {
    
    public ReasoningRelation produceRelation(ReasoningObject objectA, ReasoningObject objectB)
    {
        return createRelation(objectA, objectB, AIARelationType.getAllRelationTypes());
    }

    public ReasoningRelation createRelation(ReasoningObject objectA, ReasoningObject objectB, RelationType[] relationTypes) {
        // The array's runtime type must be AIARelationType[]; any other array type makes this cast
        // throw ClassCastException.
        AIARelationTypeContainer container = new AIARelationTypeContainer((AIARelationType[]) relationTypes);
        return new AIARelation(objectA, objectB, container);
    }
}
