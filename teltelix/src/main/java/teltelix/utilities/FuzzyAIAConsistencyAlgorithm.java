/*
 * Runs compositional inference over a fuzzy AIA relation network. First the factory fills in any
 * relation missing between the given objects. Then each relation is combined with every third
 * object through the fuzzy composition table, and a relation whose current types are not contained
 * in the lookup result is intersected down to it. Any pass that narrows something triggers a
 * recursive pass over the whole network, and recursion stops after a pass that narrows nothing.
 */
package teltelix.utilities;

import java.util.Iterator;

import teltelix.datacollections.AbstractReasoningRelationCollection;
import teltelix.datacollections.ReasoningObjectList;
import teltelix.datacollections.ReasoningRelationList;
import teltelix.datastructures.FuzzyAIARelation;
import teltelix.datastructures.FuzzyAIARelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.factories.FuzzyAIARelationFactory;
import teltelix.factories.RelationFactory;
import teltelix.referencetables.AIAFuzzyRelationTable;

/**
 * This class is a compositional inference algorithm for the fuzzy extension of the AIA
 * calculus. Lookup of inferred relations is done using the fuzzy relation table for the
 * AIA calculus.
 */
public class FuzzyAIAConsistencyAlgorithm implements SpatioTemporalConsistencyAlgorithm {

	/**
	 * Set in the constructor and used only to add missing relations at the start of each pass.
	 */
	RelationFactory _relationFactory;

	public FuzzyAIAConsistencyAlgorithm() {
		_relationFactory = new FuzzyAIARelationFactory();
	}

	@Override
	public void makeRelationsConsistent(ReasoningObjectList setOfObjects,
			AbstractReasoningRelationCollection setOfRelations) {
		// An empty input returns without completing the network.
		if (setOfRelations.isEmpty())
			return; // nothing left to propagate
		// Completion has to come before the scan, because getRelationBetween is called for every
		// object triple and each result is dereferenced without a null check.
		_relationFactory.ensureCompleteRelationNetwork(setOfObjects, setOfRelations);
		// Collects narrowed relations only to decide whether another pass is needed; each call
		// starts it empty and builds a fresh table.
		AbstractReasoningRelationCollection setOfUpdatedRelations = new ReasoningRelationList();
		AIAFuzzyRelationTable table = new AIAFuzzyRelationTable();
		Iterator relations = setOfRelations.iterator();
		while (relations.hasNext()) {
			FuzzyAIARelation nextRelation = (FuzzyAIARelation) relations.next();
			ReasoningObject object1 = nextRelation.getFirstObject();
			ReasoningObject object2 = nextRelation.getSecondObject();
			for (int objectSetIndex = 0; objectSetIndex < setOfObjects.size(); objectSetIndex++) {
				// Identity comparison skips the relation's own endpoints, so with objects A, B, C
				// and relation A–B only C is used as the third object.
				if ((setOfObjects.get(objectSetIndex) != object1) && (setOfObjects.get(objectSetIndex) != object2)) {
					ReasoningObject nextObject = (ReasoningObject) setOfObjects.get(objectSetIndex);
					FuzzyAIARelation relation_object1_object2 = (FuzzyAIARelation) setOfRelations.getRelationBetween(
							object1, object2);
					FuzzyAIARelation relation_nextObject_object1 = (FuzzyAIARelation) setOfRelations.getRelationBetween(
							nextObject, object1);
					FuzzyAIARelation relation_nextObject_object2 = (FuzzyAIARelation) setOfRelations.getRelationBetween(
							nextObject, object2);
					// With A, B, C: R(C,A) composed with R(A,B) gives the types allowed for
					// R(C,B); if they do not contain its current types, R(C,B) is intersected with
					// them and recorded.
					FuzzyAIARelationTypeContainer inferredRelationTypes = table
							.lookup((FuzzyAIARelationTypeContainer) relation_nextObject_object1
									.getRelationTypesContainer(),
									(FuzzyAIARelationTypeContainer) relation_object1_object2.getRelationTypesContainer());
					if (!inferredRelationTypes.contains((FuzzyAIARelationTypeContainer) relation_nextObject_object2.getRelationTypesContainer())) {
						((FuzzyAIARelationTypeContainer) relation_nextObject_object2.getRelationTypesContainer()).intersect(inferredRelationTypes);
						setOfUpdatedRelations.add(relation_nextObject_object2);
					}
					// After reversal the two relations read B to C and A to C, so the next lookup
					// composes R(A,B) with R(B,C) to narrow R(A,C) by the same rule.
					relation_nextObject_object2.reverseRelationOrientation();
					relation_nextObject_object1.reverseRelationOrientation();
					inferredRelationTypes = table
							.lookup((FuzzyAIARelationTypeContainer) relation_object1_object2.getRelationTypesContainer(),
									(FuzzyAIARelationTypeContainer) relation_nextObject_object2
											.getRelationTypesContainer());
					if (!inferredRelationTypes.contains((FuzzyAIARelationTypeContainer) relation_nextObject_object1.getRelationTypesContainer())) {
						((FuzzyAIARelationTypeContainer) relation_nextObject_object1.getRelationTypesContainer()).intersect(inferredRelationTypes);
						setOfUpdatedRelations.add(relation_nextObject_object1);
					}
				}
			}
		}
		// The whole, already complete network is propagated again until a pass refines nothing.
		if (!setOfUpdatedRelations.isEmpty())
			makeRelationsConsistent(setOfObjects, setOfRelations);
	}
}
