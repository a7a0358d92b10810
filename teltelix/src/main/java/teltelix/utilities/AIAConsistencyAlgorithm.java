package teltelix.utilities;

import java.util.Iterator;

import teltelix.datacollections.AbstractReasoningRelationCollection;
import teltelix.datacollections.ReasoningObjectList;
import teltelix.datacollections.ReasoningRelationList;
import teltelix.datastructures.AIARelation;
import teltelix.datastructures.AIARelationTypeContainer;
import teltelix.datastructures.ReasoningObject;
import teltelix.factories.AIARelationFactory;
import teltelix.factories.RelationFactory;
import teltelix.referencetables.AIARelationTable;

/**
 * This class is the AIA consistency algorithm.
 * It consitutes a path-consistency algorithm in the code.
 * Given a complete network of relations between reasoning objects, it performs
 * inference on the relations until no more new relations can be inferred.
 *
 */
public class AIAConsistencyAlgorithm implements SpatioTemporalConsistencyAlgorithm{
	
	RelationFactory _relationFactory;
	
	public AIAConsistencyAlgorithm() {
		_relationFactory = new AIARelationFactory();
	}
	
	/**
	 * Makes all relations constructible from the set of reasoning objects as consistent as possible.
	 * If the set of reasoning objects is not yet represented in the relations parameter, missing relations
	 * are added by the relation factory before inference starts.
	 * When a pass refines any relation, a further pass runs over the whole network.
	 * @param setOfObjects
	 * @param setOfRelations
	 */
	@Override
	public void makeRelationsConsistent(ReasoningObjectList setOfObjects, AbstractReasoningRelationCollection setOfRelations) {
		// An empty input returns before the network is completed.
		if (setOfRelations.isEmpty()) return; // nothing left to propagate
		// The three lookups below dereference their results, so every pair of objects needs a
		// relation first.
		_relationFactory.ensureCompleteRelationNetwork(setOfObjects, setOfRelations);
		AbstractReasoningRelationCollection setOfUpdatedRelations = new ReasoningRelationList();
		AIARelationTable table = new AIARelationTable();
		Iterator relations = setOfRelations.iterator();
		while (relations.hasNext()) {
			AIARelation nextRelation = (AIARelation) relations.next();
			ReasoningObject object1 = nextRelation.getFirstObject();
			ReasoningObject object2 = nextRelation.getSecondObject();
			for (int objectSetIndex = 0; objectSetIndex < setOfObjects.size(); objectSetIndex++) {
				// Objects are compared by identity, so the third object must be a different
				// instance from both ends.
				if ((setOfObjects.get(objectSetIndex) != object1) && (setOfObjects.get(objectSetIndex) != object2)) {
					ReasoningObject nextObject = (ReasoningObject) setOfObjects.get(objectSetIndex);
					AIARelation relation_object1_object2 = (AIARelation) setOfRelations.getRelationBetween(object1, object2);	
					AIARelation relation_nextObject_object1 = (AIARelation) setOfRelations.getRelationBetween(nextObject, object1);
					AIARelation relation_nextObject_object2 = (AIARelation) setOfRelations.getRelationBetween(nextObject, object2);
					// Composes (next,object1) with (object1,object2) to bound (next,object2).
					AIARelationTypeContainer inferredRelationTypes = table.lookup(
							(AIARelationTypeContainer) relation_nextObject_object1.getRelationTypesContainer(), 
							(AIARelationTypeContainer) relation_object1_object2.getRelationTypesContainer());
					// Intersect and queue only when the inferred types do not already cover the
					// current ones, so unchanged relations are not propagated again.
					if (!inferredRelationTypes.contains((AIARelationTypeContainer) relation_nextObject_object2.getRelationTypesContainer())) {
						((AIARelationTypeContainer) relation_nextObject_object2.getRelationTypesContainer()).intersect(inferredRelationTypes);
						setOfUpdatedRelations.add(relation_nextObject_object2);
					}
					// The code relies on reversal in place. Afterwards the two variables stand for
					// (object2,next) and (object1,next), and they are not reversed back.
					relation_nextObject_object2.reverseRelationOrientation();
					relation_nextObject_object1.reverseRelationOrientation();
					inferredRelationTypes = table.lookup(
							(AIARelationTypeContainer) relation_object1_object2.getRelationTypesContainer(), 
							(AIARelationTypeContainer) relation_nextObject_object2.getRelationTypesContainer());
					if (!inferredRelationTypes.contains((AIARelationTypeContainer) relation_nextObject_object1.getRelationTypesContainer())) {
						((AIARelationTypeContainer) relation_nextObject_object1.getRelationTypesContainer()).intersect(inferredRelationTypes);
						setOfUpdatedRelations.add(relation_nextObject_object1);
					}
				}
			}
		}
		// Recurse over the whole, already complete network until a pass refines nothing.
		if (!setOfUpdatedRelations.isEmpty()) makeRelationsConsistent(setOfObjects, setOfRelations);
	}
	

}
