package model.utilities;

import java.util.AbstractList;
import java.util.Iterator;

import model.datacollections.RelevanceMap;
import model.datastructures.Category;
import model.datastructures.Condition;
import model.datastructures.Query;
import model.datastructures.QueryObject;
import model.datastructures.ReasoningFeature;
import model.datastructures.Relevance;

import org.geotools.feature.Feature;

import teltelix.datacollections.AbstractReasoningRelationCollection;
import teltelix.datacollections.ReasoningObjectList;
import teltelix.datastructures.FuzzyRelationTypeContainer;
import teltelix.datastructures.QPRelationType;
import teltelix.datastructures.ReasoningRelation;
import teltelix.datastructures.RelationType;

/**
 * QueryProcessor
 * 
 * Evaluates a query and returns the relevance of each feature of the reasoning 
 * features list to the query.
 */


public class QueryProcessor {

	private RelevanceMap _relevanceMap;
	private AbstractReasoningRelationCollection _reasoningRelationNetwork;
	private ReasoningObjectList _reasoningObjects;
	/**
	 * OR keeps the larger relevance (fuzzy union); AND keeps the smaller (fuzzy intersection).
	 */
	public static final int OR=1;
	public static final int AND=2;


	/**
	 * The developing map collects relevance for the condition being evaluated. The active map
	 * holds the results of that condition's nested conditions. Both are instance fields, so one
	 * QueryProcessor evaluates one query at a time.
	 */
	private RelevanceMap _developingRelevanceMap;
	private RelevanceMap _activeRelevanceMap;


	public QueryProcessor() {
		super();
		setRelevanceMap(new RelevanceMap());
	}


	public void setRelevanceMap(RelevanceMap relevanceMap) {
		_relevanceMap = relevanceMap;
	}




	/**
	 * Updates the relevance of a given reasoning feature.
	 * 
	 * @param feature
	 * @param newRelevance
	 * @param fuzzyOperation QueryProcessor.OR or QueryProcessor.AND
	 */
	public void updateRelevance(Feature feature, Relevance newRelevance, int fuzzyOperation, RelevanceMap relevanceMap) {
		Relevance localRelevance;

		// -1 marks "no relevance" and is never written into the map.
		if(newRelevance.getValue()==-1) return;		// if no relevance has been returned, do nothing!

		localRelevance=(Relevance)relevanceMap.get(feature);

		switch(fuzzyOperation) {
		case QueryProcessor.OR:
			// Example: a stored 0.7 with a new 0.4 is kept under OR. An existing -1 is below any
			// real value, so OR always replaces it.
			if (localRelevance.getValue()<newRelevance.getValue()) relevanceMap.put(feature, newRelevance);
			break;
		case QueryProcessor.AND:				
			// Under AND, 0.7 followed by 0.4 gives 0.4. A stored -1 counts as empty and is always
			// replaced.
			if (localRelevance.getValue()>newRelevance.getValue()||localRelevance.getValue()==-1) relevanceMap.put(feature, newRelevance);
			break;
		}
	}

	/**
	 * Evaluates a condition. The subject is a category or a feature; relationship is the declared Relationship
	 * while the object has the same structure as the subject.
	 * 
	 */
	public void processCondition(Condition condition) {
		QueryObject subject=condition.getSubject();
		QueryObject relation=condition.getRelationship();
		QueryObject object=condition.getObject();

		QPRelationType relationType;
		ReasoningFeature featureB;
		ReasoningFeature featureA;

		// A condition with an unset subject, relationship or object contributes nothing.
		if (subject.getObject() == null || relation.getObject() == null || object.getObject() == null) return;

		/*
		 * Consists of cases where an object A has a relationship with all objects in B of a specific
		 * category or objects of a category A have a relationship with all objects in B.
		 */
		relationType=(QPRelationType)condition.getRelationship().getObject();

		// Only the four category/feature combinations are handled; any other pairing is ignored.
		if(object.isQueryCategory()&& subject.isQueryCategory()) {
			processConditionForCategories(subject, object, relationType);
		}
		else if (subject.isQueryCategory() && object.isQueryFeature()) {
			featureB = findReasoningFeature(object); 
			processConditionForCategoryAndFeature(subject,featureB,relationType);
		} 
		else if (object.isQueryFeature() && subject.isQueryFeature()) {
			featureA = findReasoningFeature(subject);
			featureB = findReasoningFeature(object);
			processConditionForFeatureAndFeature(featureA, featureB, relationType);

		}else if (subject.isQueryFeature() && object.isQueryCategory()) {
			featureA = findReasoningFeature(subject);
			processConditionForFeatureAndCategory(featureA, object, relationType);
		}
	}

	/**
	 * returns the reasoning feature corresponding to a query feature.
	 *
	 */
	private ReasoningFeature findReasoningFeature(QueryObject queryFeature) {
		Iterator iter;
		ReasoningFeature nextObject;

		iter=_reasoningObjects.iterator();

		while(iter.hasNext()) {
			nextObject=(ReasoningFeature)iter.next();
			// Matches by object identity. Returns null when no reasoning feature wraps the query's
			// object.
			if(nextObject.getFeature()==queryFeature.getObject()) {
				return nextObject;
			}

		}
		return null;
	}

	/**
	 * called when both the subject and object are categories
	 * 
	 * @param subject 
	 * @param object
	 * @param relation
	 */
	private void processConditionForCategories(QueryObject subject, QueryObject object, RelationType relation) {
		Category subjectCategory;
		ReasoningFeature nextSubject;
		int size;

		subjectCategory=(Category)subject.getObject();
		size=_reasoningObjects.size();

		for(int subjectIndex=0;subjectIndex<size;subjectIndex++) {
			nextSubject=(ReasoningFeature)_reasoningObjects.get(subjectIndex);

			if(subjectCategory.getFeatureCollection().contains(nextSubject.getFeature())){
				processConditionForFeatureAndCategory(nextSubject, object, relation);
			}
		}
	}

	/**
	 * called when subject is a feature and object is a category
	 *
	 */
	private void processConditionForFeatureAndCategory(ReasoningFeature subject, QueryObject object, RelationType relation) {
		ReasoningFeature nextObject;
		int size;

		size=_reasoningObjects.size();

		for(int objectIndex=0;objectIndex<size;objectIndex++) {
			nextObject=(ReasoningFeature)_reasoningObjects.get(objectIndex);
			// A feature is never paired with itself.
			if ((nextObject != subject)&&(((Category)object.getObject()).getFeatureCollection().contains(nextObject.getFeature())))  processConditionForFeatureAndFeature(subject,nextObject,relation);
		}
	}

	/**
	 * called when subject is a category and object is a feature
	 * 
	 * @param subject
	 * @param object
	 * @param relation
	 */
	private void processConditionForCategoryAndFeature(QueryObject subject, ReasoningFeature object, RelationType relation) {
		ReasoningFeature nextSubject;
		int size;

		size=_reasoningObjects.size();

		for(int subjectIndex=0;subjectIndex<size;subjectIndex++) {
			nextSubject=(ReasoningFeature)_reasoningObjects.get(subjectIndex);
			if ((nextSubject!=object)&&(((Category)subject.getObject()).getFeatureCollection().contains(nextSubject.getFeature()))) processConditionForFeatureAndFeature(nextSubject, object, relation);

		}
	}

	/**
	 * called when both subject and object are features
	 *
	 */
	private void processConditionForFeatureAndFeature(ReasoningFeature subject, ReasoningFeature object, RelationType idealRelationType) {
		ReasoningRelation relation;
		double calculatedRelevance;
		RelevanceMap developingRelevanceMap;

		Relevance relevanceOfObjectItem;

		// A relation must exist for every pair. InstantiationFunction rebuilds the network before
		// each query to ensure this.
		relation=_reasoningRelationNetwork.getRelationBetween(subject, object);
		developingRelevanceMap=getDevelopingRelevanceMap();


		// This grade measures how closely the actual relation matches the ideal relation type.
		calculatedRelevance=((FuzzyRelationTypeContainer)relation.getRelationTypesContainer()).getMembershipGrade(idealRelationType).getGrade();

		relevanceOfObjectItem=(Relevance)getActiveRelevanceMap().get(object.getFeature());

		/*
		 * The relevance to a relation type for each item is carried forward and
		 * applied to a relation. For example, a relative feature X has an
		 * absolute relation to another relative feature or to a landmark Y. Y in
		 * conjunction to a relative feature Z has a relative relation to X.
		 * 
		 * Carrying forward the relevance represents weighting for intermediary
		 * items. i.e. how strong the relation is to an object is weighted by the
		 * strength of relevance to Y.
		 */
		if(relevanceOfObjectItem.getValue()!=-1) {
			// With grade 0.6 and nested relevance 0.5, additive gives 0.3 and non-additive gives
			// 0.5*0.6+0.5 = 0.8. At nested relevance 0, the non-additive result is 1, so an
			// irrelevant intermediary cannot lower the score.
			if(((QPRelationType)idealRelationType).isAdditive()) {
				calculatedRelevance*=relevanceOfObjectItem.getValue();
			}
			else{
				calculatedRelevance=relevanceOfObjectItem.getValue()*calculatedRelevance+(1-relevanceOfObjectItem.getValue())*1;
			}
		}
		// Additive relations keep the best match over all objects; other relations keep the worst.
		if(((QPRelationType)idealRelationType).isAdditive()) {
			updateRelevance(subject.getFeature(), new Relevance(calculatedRelevance), QueryProcessor.OR, developingRelevanceMap);
		}
		else {
			updateRelevance(subject.getFeature(), new Relevance(calculatedRelevance), QueryProcessor.AND, developingRelevanceMap);
		}
	}


	/**
	 * @param relationList The relation network to set.
	 */
	public void setReasoningRelationNetwork(AbstractReasoningRelationCollection relationList) {
		_reasoningRelationNetwork = relationList;
	}
	public AbstractReasoningRelationCollection getReasoningRelationNetwork(){
		return _reasoningRelationNetwork;
	}


	public RelevanceMap getRelevanceMap() {
		return _relevanceMap;
	}




	public void setReasoningObjectsList(ReasoningObjectList reasoningObjectsList) {
		_reasoningObjects = reasoningObjectsList;
	}
	public ReasoningObjectList getReasoningObjectsList(){
		return _reasoningObjects;
	}



	/**
	 * processQuery()
	 * Evaluates a query and fills the relevance map with the relevance of each feature.
	 */
	public void processQuery(Query query) {
		// The same map object is reused and read by callers after each query, so it must be
		// cleared first.
		_relevanceMap.clear();

		if(query.getConditions().size()==0) {
			/*
			 * If no conditions are specified: a category subject gives all of its
			 * features full relevance, a feature subject gives that feature full relevance.
			 */
			findQueryObject(query.getSubject());
			return;
		}
		else{
			processConditions(query.getConditions(), _relevanceMap);
		}
	}

	/**
	 * Performs a simple lookup to populate the returned RelevanceMap.
	 * Called when processQuery is given a query with no conditions.
	 */
	private void findQueryObject(QueryObject subject) {
		Iterator iter;

		if(subject.getObject()==null) return;

		if(subject.isQueryCategory()) {
			iter=((Category)subject.getObject()).getFeatureCollection().iterator();
			while(iter.hasNext()) {
				// Every feature of the category gets full relevance 1.
				_relevanceMap.put(iter.next(), new Relevance(1));
			}
		}
		else if(subject.isQueryFeature()) {
			_relevanceMap.put(subject.getObject(), new Relevance(1));
		}		 
	}


	/**
	 * processConditions()
	 * The conditions are recursively processed to return the relevance of reasoning features.
	 * Conditions can be nested.
	 */
	private void processConditions(AbstractList conditions, RelevanceMap resultingRelevanceMap) {
		Condition nextCondition;
		int size;

		RelevanceMap activeRelevanceMap;
		RelevanceMap developingRelevanceMap;

		size=conditions.size();

		for(int conditionsIndex=0;conditionsIndex<size;conditionsIndex++) {
			nextCondition=(Condition)conditions.get(conditionsIndex);

			activeRelevanceMap=new RelevanceMap();
			// Nested conditions are evaluated first into a fresh map. The recursion overwrites the
			// active and developing fields, so those are set only after it returns.
			processConditions(nextCondition.getNestedConditions(), activeRelevanceMap);

			developingRelevanceMap=new RelevanceMap();
			setDevelopingRelevanceMap(developingRelevanceMap);
			setActiveRelevanceMap(activeRelevanceMap);

			processCondition(nextCondition);
			// Each condition's result is folded into the resulting map with fuzzyIntersection.
			resultingRelevanceMap.fuzzyIntersection(developingRelevanceMap);
		}
	}

	private void setActiveRelevanceMap(RelevanceMap activeRelevanceMap) {
		_activeRelevanceMap = activeRelevanceMap;

	}
	private RelevanceMap getActiveRelevanceMap() {
		return _activeRelevanceMap;
	}

	private void setDevelopingRelevanceMap(RelevanceMap temporaryRelevanceMap) {
		_developingRelevanceMap = temporaryRelevanceMap;

	}
	private RelevanceMap getDevelopingRelevanceMap() {
		return _developingRelevanceMap;
	}
	
}
