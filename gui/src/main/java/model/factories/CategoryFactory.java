/*
 * Builds categories with ids from a static counter that starts at 0 and is incremented before use,
 * so the first id is 1. Plain and relative categories draw from the same counter.
 */
package model.factories;

import java.io.IOException;

import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.datastructures.RelativeCategory;

import org.geotools.data.shapefile.ShapefileDataStore;

public class CategoryFactory
{
	private static int _createdCounter = 0;

	private static int getUniqueId()
	{
		_createdCounter++;
		return _createdCounter;
	}

	public static Category createCategory()
	{
		return new Category(getUniqueId());

	}	

	public static RelativeCategory createQualitativeCategory(CategoryList data)
	{
		return new RelativeCategory(getUniqueId(), data);

	}	
	
	/**
	 * Names the new category after the shapefile type and fills it from that type's feature
	 * source.
	 */
	public Category createCategory(ShapefileDataStore dataStore, String typeName) throws IOException
	{
		Category newCategory = createCategory();
		newCategory.setName(typeName);
		newCategory.addFeatures(dataStore.getFeatureSource(typeName));

		return newCategory;
	}

}
