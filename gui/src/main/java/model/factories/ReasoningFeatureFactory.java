/*
 * Builds reasoning features and relative features. Each gets its id from getUniqueID, inherited
 * from ReasoningObjectFactory, after construction.
 */
package model.factories;

import model.ApplicationModel;
import model.datastructures.ReasoningFeature;
import model.datastructures.RelativeFeature;

import org.geotools.feature.Feature;

import teltelix.factories.ReasoningObjectFactory;

public class ReasoningFeatureFactory extends ReasoningObjectFactory
{

	public static ReasoningFeature createReasoningFeature(Feature feature)
	{
		ReasoningFeature reasoningFeature = new ReasoningFeature(feature);

		reasoningFeature.setID(getUniqueID());

		return reasoningFeature;
	}
	public static RelativeFeature createRelativeFeature(ApplicationModel model)
	{
		RelativeFeature reasoningFeature = new RelativeFeature(model);
		reasoningFeature.setID(getUniqueID());
		return reasoningFeature;
	}

}
