package model.utilities;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * This class keeps a history record of precedent hill-climbing steps.
 *  
 */
public class HistoryRecord {
	
	private AbstractList _history;
	
	public HistoryRecord() {
		_history=new ArrayList();
	}
	
	public void record(State state) {
		_history.add(state);
	}
	
	/**
	 * Checks whether a state occurred as a previous step.
	 * 
	 * @param state a State object
	 * @return true if the step has been encountered before in the history; otherwise false
	 */
	public boolean been(State state) {
		State nextState;
		
		for(int i=0; i<_history.size(); i++){
			nextState=(State)_history.get(i);
			// States match on exact double equality of X and Y, and the score is ignored. Each
			// lookup scans every recorded step.
			if(nextState.getX()==state.getX() && nextState.getY()==state.getY()){
				return true;
			}
		}
		return false;
	}
	
}
