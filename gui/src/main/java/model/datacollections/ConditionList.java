/*
 * Accepts only Condition objects: add casts first, so any other type throws ClassCastException and
 * nothing is stored.
 */
package model.datacollections;

import java.util.ArrayList;

import model.datastructures.Condition;

public class ConditionList extends ArrayList {

	public boolean add(Object obj) throws ClassCastException {
		Condition condition = (Condition) obj;
		return super.add(condition);
	}

}
