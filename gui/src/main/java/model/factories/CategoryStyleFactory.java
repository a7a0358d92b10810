/*
 * Hands out category styles numbered 1, 2, 3 and so on from a static counter kept apart from the
 * category counter.
 */
package model.factories;

import model.datastructures.CategoryStyle;

public class CategoryStyleFactory
{
	private static int _createdCounter = 0;

	public static CategoryStyle createCategoryStyle()
	{
		return new CategoryStyle(getUniqueId());
	}

	private static int getUniqueId()
	{
		_createdCounter++;
		return _createdCounter;
	}

}
