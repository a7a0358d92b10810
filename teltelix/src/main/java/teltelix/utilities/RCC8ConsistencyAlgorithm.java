/*
 * Enforces path consistency on a crisp RCC8 network. The factory completes the network, all
 * relations are copied into a work queue, and the queue is swept pair by pair in region index
 * order. Each queued pair is composed through the RCC8 table with every third region to narrow the
 * two relations that close the triangle. Narrowed relations go back on the queue, and sweeping
 * continues until the queue is empty.
 */
package teltelix.utilities;

import teltelix.datacollections.AbstractReasoningRelationCollection;
import teltelix.datacollections.ReasoningObjectList;
import teltelix.datacollections.ReasoningRelationList;
import teltelix.datastructures.RCC8Relation;
import teltelix.datastructures.RCC8RelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.factories.RCC8RelationFactory;
import teltelix.factories.RelationFactory;
import teltelix.referencetables.RCC8RelationTable;

/**
 * This class implements a path consistency algorithm for RCC8.
 * 
 */
public class RCC8ConsistencyAlgorithm implements SpatioTemporalConsistencyAlgorithm {

    /**
     * Set in the constructor and used only to fill in missing relations before the queue is built.
     */
    RelationFactory _relationFactory;

    public RCC8ConsistencyAlgorithm() {
        _relationFactory = new RCC8RelationFactory();
    }
    /**
     * One composition table per instance, created by its field initializer and reused by every
     * call.
     */
    RCC8RelationTable _relationTable = new RCC8RelationTable();

    /**
     * Executes the RCC8 algorithm for a given set of reasoning objects and their
     * pre-existing relationships.
     */
    @Override
    public void makeRelationsConsistent(ReasoningObjectList regions,
            AbstractReasoningRelationCollection relations) {
        _relationFactory.ensureCompleteRelationNetwork(regions, relations);
        // Queue starts with every relation, so each pair is visited at least once in the first
        // sweep.
        AbstractReasoningRelationCollection list = initialiseTemporaryRelationsList(relations);
        performRCC8Algorithm(regions, list, relations);
    }

    private void performRCC8Algorithm(ReasoningObjectList regions, AbstractReasoningRelationCollection remainingRelations, AbstractReasoningRelationCollection completeRelationList) {
        // process queued relations until no relation is changed any more
        while (remainingRelations.size() > 0) {
            for (int i = 0; i < regions.size(); i++) {
                for (int j = i + 1; j < regions.size(); j++) {
                    RCC8Relation selectedRelation = (RCC8Relation) remainingRelations.getRelationBetween((ReasoningObject) regions.get(i), (ReasoningObject) regions.get(j));
                    // Removal comes before processing, so a narrowing found later in this sweep
                    // can put the same pair back on the queue.
                    remainingRelations.remove(selectedRelation);
                    if (selectedRelation != null) {
                        for (int k = 0; k < regions.size(); k++) {
                            if ((k != i) && (k != j)) {
                                RCC8Relation Rij = selectedRelation;
                                RCC8Relation Rki = (RCC8Relation) completeRelationList.getRelationBetween((ReasoningObject) regions.get(k), (ReasoningObject) regions.get(i));
                                RCC8Relation Rkj = (RCC8Relation) completeRelationList.getRelationBetween((ReasoningObject) regions.get(k), (ReasoningObject) regions.get(j));
                                RCC8RelationTypeContainer inferredRelationTypes = _relationTable.lookup((RCC8RelationTypeContainer) Rki.getRelationTypesContainer(), (RCC8RelationTypeContainer) Rij.getRelationTypesContainer());
                                // With regions A, B, C at indices 0, 1, 2 and pair (A,B), R(C,A)
                                // composed with R(A,B) bounds R(C,B), which is narrowed only if
                                // its types are not contained in that result.
                                if (!inferredRelationTypes.contains(Rkj.getRelationTypesContainer())) {
                                    Rkj.getRelationTypesContainer().intersect(inferredRelationTypes);
                                    remainingRelations.add(Rkj);
                                }
                                // Reversing gives R(A,C) and R(B,C), so R(A,B) composed with
                                // R(B,C) bounds R(A,C).
                                RCC8Relation Rik = (RCC8Relation) Rki.reverseRelationOrientation();
                                RCC8Relation Rjk = (RCC8Relation) Rkj.reverseRelationOrientation();
                                inferredRelationTypes = _relationTable.lookup((RCC8RelationTypeContainer) Rij.getRelationTypesContainer(), (RCC8RelationTypeContainer) Rjk.getRelationTypesContainer());
                                if (!inferredRelationTypes.contains(Rik.getRelationTypesContainer())) {
                                    Rik.getRelationTypesContainer().intersect(inferredRelationTypes);
                                    remainingRelations.add(Rik);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private AbstractReasoningRelationCollection initialiseTemporaryRelationsList(
            AbstractReasoningRelationCollection relations) {
        ReasoningRelationList list = new ReasoningRelationList();
        // A separate list, so queue removals leave the caller's collection intact.
        list.addAll(relations);
        return list;
    }

}
