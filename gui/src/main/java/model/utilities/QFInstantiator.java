/*
 * Places a qualitative feature by hill climbing. One StateFactory is shared by the search problem
 * and the algorithm, so bounds taken from the other features govern both the initial state and the
 * random jumps. After the search, the feature is moved to the best state found and its category is
 * updated. It can run on its own thread, and getAlgorithm lets a caller stop the search.
 */
package model.utilities;

import model.ApplicationModel;
import model.datastructures.RelativeFeature;

import teltelix.datacollections.ReasoningObjectList;

public class QFInstantiator implements Runnable {
	
	private StateFactory _stateFactory;
	private InstantiationFunction _function;
	private HillClimbingAlgorithm _searchAlgorithm;
	private ApplicationModel _model;
	private RelativeFeature qualitativeFeature;
	
	public QFInstantiator(ApplicationModel model) {
		_model=model;
		
		_stateFactory=new StateFactory();
		_function=new InstantiationFunction(model.getReasoningFeatureList(), model.getReasoningFeatureRelationList());
		_searchAlgorithm=new HillClimbingAlgorithm(_function, _stateFactory);
	}
	
	/**
	 * Only this constructor sets the feature that run places.
	 */
	public QFInstantiator(ApplicationModel model, RelativeFeature qualitativeFeature) {
		_model = model;
		
		_stateFactory=new StateFactory();
		_function=new InstantiationFunction(model.getReasoningFeatureList(), model.getReasoningFeatureRelationList());
		_searchAlgorithm=new HillClimbingAlgorithm(_function, _stateFactory);
		this.qualitativeFeature = qualitativeFeature;
		
	}
	
	/**
	 * Instantiates a qualitative feature using a hill-climbing search.
	 * 
	 * @param qualitativeFeature a qualitative feature
	 */
	public void instantiateQualitativeFeature(RelativeFeature qualitativeFeature) {
		_stateFactory.setStateBounds(determineStateBounds(qualitativeFeature));
		_function.setQualitativeFeature(qualitativeFeature);
		// A new problem for each call gives a fresh cut-off counter.
		InstantiationProblem problem=new InstantiationProblem(_model.getNearness(), _stateFactory);
		
		State solution=(State)_searchAlgorithm.solve(problem);
		// Scoring moves the feature in place, leaving it at the last state tried; applying the
		// best state again puts it there.
		_function.apply(solution);
		_model.getQualitativeFeatureCategory().updateQualitativeFeature(qualitativeFeature);
	}
	
	
	/**
	 * Calculates the domain of the qualitative features's possible locations.
	 * @return a StateBounds object
	 */
	private StateBounds determineStateBounds(RelativeFeature qualitativeFeature) {
		StateBounds result;
		ReasoningObjectList objectList=_model.getReasoningFeatureList();
		// The feature is taken out while bounds are computed, so its present position does not
		// widen the search domain.
		objectList.remove(qualitativeFeature);
		result=Utilities.determineBounds(objectList);
		objectList.add(qualitativeFeature);
		return result;
	}

	public void run() {
		instantiateQualitativeFeature(qualitativeFeature);
		
	}
	
	public HillClimbingAlgorithm getAlgorithm(){
		return this._searchAlgorithm;
	}

}
