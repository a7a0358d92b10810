/*
 * Opens a shapefile store and turns each type name it reports into one category, added to a list
 * in the store's order.
 */
package model.factories;

import java.io.File;
import java.io.IOException;

import model.datacollections.CategoryList;
import model.datastructures.Category;

import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.feature.SchemaException;

public class CategoryListFactory
{
	
	public static CategoryList createCategoryList(File file) throws IOException, SchemaException
	{
		CategoryList catList = new CategoryList();
		CategoryFactory categoryFactory = new CategoryFactory();
		
		ShapefileDataStore dataStore = new ShapefileDataStore(file.toURL());

		String[] typeNames = dataStore.getTypeNames(); 
		
		// An IOException for any type ends the loop and the method, so no partial list is
		// returned.
		for (int i = 0; i < typeNames.length; i++)
		{
			Category nextCat = categoryFactory.createCategory(dataStore,typeNames[i]);
			catList.add(nextCat);
		}		
		
		return catList;	
	}
}
