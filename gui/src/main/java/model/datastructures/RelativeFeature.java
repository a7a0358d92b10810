/*
 * Wraps a newly built placeholder feature as a reasoning feature and makes it the subject of its
 * own query. The constructor builds the feature, wraps it in a query object and sets that object
 * as the subject of a fresh query. setName keeps the inherited name and the feature's identifier
 * attribute equal.
 */
package model.datastructures;

import com.vividsolutions.jts.io.ParseException;

import model.ApplicationModel;
import model.Constants;

import org.geotools.feature.Feature;
import org.geotools.feature.IllegalAttributeException;

public class RelativeFeature extends ReasoningFeature
{
	private QueryObject _coreQueryObject;
	private Query _definingQuery;
	private String _name;

	public RelativeFeature(ApplicationModel model)
	{
		// If building the feature fails, createNewFeature prints the error and returns null, and
		// super then receives null.
		super(createNewFeature());
		_coreQueryObject = new QueryObject();
		_coreQueryObject.setObject(super.getFeature());
		_definingQuery = new Query();
		_definingQuery.setSubject(_coreQueryObject);
		this.setName("QUALITATIVE_FEATURE");
	}
	public void setName(String name)
	{
		// The inherited name is set first, so a rejected attribute is only printed and leaves the
		// two names different.
		super.setName(name);
		try
		{
			super.getFeature().setAttribute(Constants.QUALITATIVE_FEATURE_ID_ATTRIBUTE, name);
		} catch (IllegalAttributeException e)
		{
			e.printStackTrace();
		}
	}

	private static Feature createNewFeature()
	{
		try
		{
			Object[] objects =
			{ "QUALITATIVE_FEATURE", Constants.QUALITATIVE_FEATURE_MODE_NORMAL, "0", Constants.WKT_READER.read("POINT (0 0)") };

			return Constants.getCoreQFFeatureType().create(objects);
		} catch (IllegalAttributeException e)
		{
			e.printStackTrace();
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public QueryObject getCoreQueryObject()
	{
		return _coreQueryObject;
	}

	public Query getDefiningQuery()
	{
		return _definingQuery;
	}

}
