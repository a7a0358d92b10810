/*
 * Defines the search space for placing a qualitative feature. States are points and actions are
 * fixed offset vectors scaled by the nearness distance. A state counts as a solution when its
 * score reaches the goal, or once a cut-off number of checks has passed. Initial states come from
 * the shared StateFactory, so its bounds must be set before getInitialState is called.
 */
package model.utilities;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import orbital.algorithm.template.GeneralSearchProblem;
import orbital.algorithm.template.TransitionModel;
import orbital.logic.functor.MutableFunction;
import orbital.math.Real;
import orbital.math.Values;

/**
 * A search problem for instantiation of qualitative features.
 * 
 */
public class InstantiationProblem implements GeneralSearchProblem {

	private static final double GOAL_SCORE=0.8; 
	private static int CUT_OFF=50;
	AbstractList _actions;
	private double _goalScore= GOAL_SCORE;
	private int _counter=0;
	private double _nearness;
	
	private static final double ACTION_INNER_RESOLUTION=4;
	private static final double ACTION_OUTER_RESOLUTION=1;	
	private static final double ACTION_INNER_SCOPE=1;
	private static final double ACTION_OUTER_SCOPE=4;
	
	private StateFactory _stateFactory;
	
	/**
	 * Builds eight moves, four along the axes and four diagonal, for each distance: fine steps of
	 * nearness/4 below one nearness, then coarse steps of one nearness up to four. For nearness 4
	 * the distances are 1, 2, 3 and 4, 8, 12, 16, so 56 moves in all.
	 */
	private AbstractList getActions() {
		AbstractList alist=new ArrayList();
		
		for(double i=_nearness/ACTION_INNER_RESOLUTION; i<ACTION_INNER_SCOPE*_nearness; i+=_nearness/ACTION_INNER_RESOLUTION){
			alist.add(new double[]{0, i});
			alist.add(new double[]{i, 0});
			alist.add(new double[]{i, i});
			alist.add(new double[]{0, -i});
			alist.add(new double[]{-i, 0});
			alist.add(new double[]{-i, -i});
			alist.add(new double[]{i, -i});
			alist.add(new double[]{-i, i});
		}
		for(double i=ACTION_INNER_SCOPE*_nearness; i<=ACTION_OUTER_SCOPE*_nearness; i+=_nearness/ACTION_OUTER_RESOLUTION){
			alist.add(new double[]{0, i});
			alist.add(new double[]{i, 0});
			alist.add(new double[]{i, i});
			alist.add(new double[]{0, -i});
			alist.add(new double[]{-i, 0});
			alist.add(new double[]{-i, -i});
			alist.add(new double[]{i, -i});
			alist.add(new double[]{-i, i});
		}
		return alist;
	}
	
	public InstantiationProblem(double nearness, StateFactory factory) {
		_nearness=nearness;
		_actions=getActions();
		_stateFactory=factory;
	}
	
	public Object getInitialState() {
		return _stateFactory.generateRandomState();
	}

	public orbital.logic.functor.MutableFunction getAccumulatedCostFunction() {
		return new MutableFunction() {
			
			public Object apply(Object state) {
				return Values.getDefaultInstance().valueOf(((State)state).accumulatedCost);
			}
			
			public Object set(Object state, Object accumulatedCost) {
				Object old=Values.getDefaultInstance().valueOf(((State)state).accumulatedCost);
				((State)state).accumulatedCost = ((Real)accumulatedCost).doubleValue();
				return old;
			}
			public Object clone() {
				throw new UnsupportedOperationException();
			}
		};
	}

	public Iterator actions(Object node) {
		return _actions.iterator();
	}

	/**
	 * Generates the state reached from a given state by an action.
	 * 
	 * @param actionObj an action
	 * @param node a State object
	 * @return an iterator of states
	 */
	public Iterator states(Object actionObj, Object node) {
		State state=(State)node;
		double[] move=(double[])actionObj;
		
		// The offset is added as it is, so a neighbour may lie outside the bounds used for random
		// states.
		Object newState=new State(state.getX()+move[0], state.getY()+move[1]);
		return Collections.singletonList(newState).iterator();
	}

	public TransitionModel.Transition transition(Object action, Object state,
			Object nextState) {
		return null;
	}


	public boolean isSolution(Object obj) {
		// Every call counts, including the checks made inside the search's neighbour loop, so the
		// cut-off limits calls rather than steps. From the 52nd call on it returns true whatever
		// the score.
		if(_counter++>CUT_OFF) return true;
		State state=(State)obj;
		// Reads the score already stored on the state by the objective function.
		if(state.getScore()>=_goalScore) {
			return true;
		} else{
			return false;
		}
	}

	public String toString() {
		return _stateFactory.toString()+", nearness="+_nearness;
	}
	
}
