package model.datastructures;

import java.util.Iterator;

import model.Constants;
import model.datacollections.CategoryList;
import model.datacollections.ReasoningFeatureList;
import model.utilities.InstantiationFunction;
import model.utilities.QFInstantiator;
import model.utilities.State;

import org.geotools.feature.CollectionEvent;
import org.geotools.feature.Feature;
import org.geotools.feature.IllegalAttributeException;

public class RelativeCategory extends Category {

	
	/**
	 * A reference to the list of all qualitative features in this application
	 */
	private ReasoningFeatureList _reasoningFeatures;
	
	/**
	 * The instantiation function to use with this qualitative feature
	 */
	private InstantiationFunction _instantiationFunction;
	
	/**
	 * Instantiates the relative features
	 */
	private QFInstantiator _instantiator;
	
	/**
	 * A reference to the parent category list
	 */
	private CategoryList _parentList;

	/**
	 * super(id) sets its defaults silently. These setters fire, but no listener is registered yet.
	 */
	public RelativeCategory(int id, CategoryList list) {
		super(id);
		setName(Constants.QUALITATIVE_CATEGORY_NAME);
		setCategoryStyle(Constants.getQualitativeCategoryStyle());
		// The parent list lets the category remove itself once it holds no features.
		_parentList = list;
	}

	public void setReasoningFeaturesList(ReasoningFeatureList list) {
		_reasoningFeatures = list;
	}

	public void setInstantiationFunction(InstantiationFunction function) {
		_instantiationFunction = function;
	}
	
	public void setQFInstantiator(QFInstantiator instantiator) {
		_instantiator = instantiator;
	}
	
	/**
	 * A proxy method that adds the feature to the feature collection
	 * and updates its fitness attribute
	 * 
	 * @param qualitativeFeature
	 */
	public void addQualitativeFeature(RelativeFeature qualitativeFeature) {
	
		// The instantiation function must already be set, because the fitness is computed right
		// after the feature is added.
		super.addFeature(qualitativeFeature.getFeature());
		
		//Calculate this objects fitness to the instantiator
		updateQualitativeFeature(qualitativeFeature);
		
	}
	
	public void removeQualitativeFeature(RelativeFeature qualitativeFeature) {
		
		
		super.removeFeature(qualitativeFeature.getFeature());
		
		// Once the last feature is gone, the category takes itself out of the parent list.
		if (getFeatureCount() <= 0) {
			_parentList.remove(this);
		}
	}	

	
	//Removes the category from its parent list once it holds no features
	public void removeFeature(Feature feature) {
		
		super.removeFeature(feature);
		
		if (getFeatureCount() <= 0) {
			_parentList.remove(this);
		}
	}
	
	/**
	 * Returns the QualitativeFeature associated with the feature/
	 * @param feature the feature associated with a qualitative feature
	 * @return the qualitative feature with the feature
	 */
	public RelativeFeature findQualitativeFeature(Feature feature) {
		
		//Brute force search
		int size = _reasoningFeatures.size();
		for (int i = 0; i<size; i++) {
			
			ReasoningFeature nextReasoningFeature = (ReasoningFeature) _reasoningFeatures.get(i);
			
			// This matches the same Feature object, not equal ids. It returns null when no entry
			// matches, and it requires the reasoning list to be set.
			if (nextReasoningFeature.getFeature() == feature) {
				return (RelativeFeature) nextReasoningFeature;
			}
		}
		return null;
	}
	
	public void updateQualitativeFeature(RelativeFeature feature) {
		
		//update function
		_instantiationFunction.setQualitativeFeature(feature);
		
		//Get state for this feature from its geometry
		double x = feature.getFeature().getDefaultGeometry().getCoordinate().x;
		double y = feature.getFeature().getDefaultGeometry().getCoordinate().y;
		// The state is taken from the first coordinate of the feature's default geometry.
		State state = new State(x,y);
		
		//Calculate the fitness of this feature
		double score = ((Double)_instantiationFunction.apply(state)).doubleValue();
		
		//Make fitness score easier to read
		int percentageScore = (int)(score * 100);
		// The score is truncated to a whole percent, for example 0.876 gives 87 and the label
		// "87%". apply must return a Double.
		String scoreLabel =  new StringBuffer(String.valueOf(percentageScore))
									.append("%").toString();
		
		//try and set the fitness of the feature
		try {
			// If setting the attribute fails, the trace is printed and the attribute keeps its old
			// value.
			feature.getFeature().setAttribute(Constants.QUALITATIVE_FEATURE_FITTNESS_PERCENTAGE, scoreLabel);
		} catch (IllegalAttributeException e) {
			e.printStackTrace();
		}
		
	}
	
	public void updateAllQualitativeFeatures() {
		
		Iterator features = super.getFeatureCollection().iterator();
		while(features.hasNext()) {
			Feature nextFeature = (Feature) features.next();
			// Every feature here must have a matching reasoning entry. Otherwise
			// updateQualitativeFeature receives null.
			updateQualitativeFeature(findQualitativeFeature(nextFeature));
		}
	}
	
	public void collectionChanged(CollectionEvent event) {
		
		// Once a change leaves the category empty, it leaves the parent list and drops the
		// reasoning entries for the features named in the event.
		if (super.getFeatureCount() <= 0) {
			//Remove the category
			Feature[] features = event.getFeatures();
			
			//Remove from category from parent list
			_parentList.remove(this);
			
			//Brute force search for qualitative features
			for (int i = 0; i<features.length; i++) {
				RelativeFeature qf = this.findQualitativeFeature(features[i]);
				if (qf != null) {
					_reasoningFeatures.remove(qf);
				}	
			}
			
		}
		//Then, and only then, hit the super collection changed method
		super.collectionChanged(event);
	}
}
