package teltelix.utilities;

import teltelix.datacollections.AbstractReasoningRelationCollection;
import teltelix.datacollections.ReasoningObjectList;

/**
 * This interface defines methods an object must fulfill to perform
 * consistency checks on relations between reasoning objects
 *
 */
public interface SpatioTemporalConsistencyAlgorithm {


    /**
     * Makes the set of relations among the set of objects as consistent as possible.
     * @param setOfReasoningObjects
     * @param setOfRelations
     */
    public void makeRelationsConsistent(ReasoningObjectList setOfReasoningObjects, AbstractReasoningRelationCollection setOfRelations);
    
}
