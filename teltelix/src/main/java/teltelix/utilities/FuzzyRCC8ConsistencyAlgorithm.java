/*
 * Enforces path consistency on a fuzzy RCC8 network with a work queue. The factory first completes
 * the network, and then every relation is queued. Queued region pairs are taken in index order and
 * composed with every third region through the fuzzy table. A narrowed relation is queued again,
 * and sweeps repeat while the queue is non-empty.
 */
package teltelix.utilities;

import teltelix.datacollections.AbstractReasoningRelationCollection;
import teltelix.datacollections.ReasoningObjectList;
import teltelix.datacollections.ReasoningRelationList;
import teltelix.datastructures.FuzzyRCC8Relation;
import teltelix.datastructures.FuzzyRCC8RelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.factories.FuzzyRCC8RelationFactory;
import teltelix.factories.RelationFactory;
import teltelix.referencetables.FuzzyRCC8RelationTable;

/**
 * This class implements a fuzzy path consistency algorithm for RCC8.
 * 
 */
public class FuzzyRCC8ConsistencyAlgorithm implements SpatioTemporalConsistencyAlgorithm {

	RelationFactory _relationFactory;
	/**
	 * Built once in the constructor and shared by every call on this instance.
	 */
	FuzzyRCC8RelationTable _relationTable;

	public FuzzyRCC8ConsistencyAlgorithm() {
		_relationTable = new FuzzyRCC8RelationTable();
		_relationFactory = new FuzzyRCC8RelationFactory();
	}

	/**
	 * Executes the fuzzy RCC8 algorithm for a given set of reasoning objects and
	 * their pre-existing relationships.
	 */
	@Override
	public void makeRelationsConsistent(ReasoningObjectList regions,
			AbstractReasoningRelationCollection relations) {
		_relationFactory.ensureCompleteRelationNetwork(regions, relations);
		// A separate queue list lets pairs be removed as they are processed while the caller's
		// collection keeps every relation.
		AbstractReasoningRelationCollection list = initialiseTemporaryRelationsList(relations);
		performFuzzyRCC8Algorithm(regions, list, relations);
	}

	private void performFuzzyRCC8Algorithm(ReasoningObjectList regions, AbstractReasoningRelationCollection remainingRelations, AbstractReasoningRelationCollection completeRelationList) {
		// process queued relations until no relation is changed any more
		while (remainingRelations.size() > 0) {
			for (int i = 0; i < regions.size(); i++) {
				for (int j = i + 1; j < regions.size(); j++) {
					// Only pairs with i below j are looked up in the queue. A pair that is not
					// queued yields null and is skipped, and removing a queued pair means a later
					// narrowing can queue it again.
					FuzzyRCC8Relation selectedRelation = (FuzzyRCC8Relation) remainingRelations.getRelationBetween((ReasoningObject) regions.get(i), (ReasoningObject) regions.get(j));
					remainingRelations.remove(selectedRelation);
					if (selectedRelation != null) {
						for (int k = 0; k < regions.size(); k++) {
							if ((k != i) && (k != j)) {
								FuzzyRCC8Relation Rij = selectedRelation;
								// The third-region relations are read from the complete
								// collection, which depends on the completion step done before the
								// algorithm starts.
								FuzzyRCC8Relation Rki = (FuzzyRCC8Relation) completeRelationList.getRelationBetween((ReasoningObject) regions.get(k), (ReasoningObject) regions.get(i));
								FuzzyRCC8Relation Rkj = (FuzzyRCC8Relation) completeRelationList.getRelationBetween((ReasoningObject) regions.get(k), (ReasoningObject) regions.get(j));
								FuzzyRCC8RelationTypeContainer inferredRelationTypes = _relationTable.lookup((FuzzyRCC8RelationTypeContainer)Rki.getRelationTypesContainer(), (FuzzyRCC8RelationTypeContainer) Rij.getRelationTypesContainer());
								// With regions A, B, C at indices 0, 1, 2 and pair (A,B), R(C,A)
								// composed with R(A,B) narrows R(C,B) when its types are not
								// contained in the lookup result.
								if (!inferredRelationTypes.contains((FuzzyRCC8RelationTypeContainer) Rkj.getRelationTypesContainer())) {
									((FuzzyRCC8RelationTypeContainer) Rkj.getRelationTypesContainer()).intersect(inferredRelationTypes);
									remainingRelations.add(Rkj);
								}
								// The reversed relations give R(A,C) and R(B,C), so R(A,B)
								// composed with R(B,C) narrows R(A,C) and queues it.
								FuzzyRCC8Relation Rik = (FuzzyRCC8Relation) Rki.reverseRelationOrientation();
								FuzzyRCC8Relation Rjk = (FuzzyRCC8Relation) Rkj.reverseRelationOrientation();
								inferredRelationTypes = _relationTable.lookup((FuzzyRCC8RelationTypeContainer)Rij.getRelationTypesContainer(), (FuzzyRCC8RelationTypeContainer) Rjk.getRelationTypesContainer());
								if (!inferredRelationTypes.contains((FuzzyRCC8RelationTypeContainer) Rik.getRelationTypesContainer())) {
									((FuzzyRCC8RelationTypeContainer) Rik.getRelationTypesContainer()).intersect(inferredRelationTypes);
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
		list.addAll(relations);
		return list;
	}

}
