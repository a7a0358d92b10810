/*
 * Searches a two-dimensional state space by steepest-ascent hill climbing with random restarts.
 * Each round scores every unvisited neighbour with the objective function and moves to the best
 * one that beats the current score. When none does, it jumps to the best of a batch of random
 * states from the StateFactory. The best state seen overall stays in a field that
 * getGlobalBestState exposes, and canFinish lets another thread stop the loop.
 */
package model.utilities;

import java.util.Iterator;
import java.util.Random;

import orbital.algorithm.template.GeneralSearchProblem;
import orbital.logic.functor.Function;

public class HillClimbingAlgorithm {
	
	private GeneralSearchProblem _problem;
	private Function _function;
	private static final int RANDOM_JUMP_ATTEMPTS=50;
	private StateFactory _stateFactory;
	private State _globalBestState;
	/**
	 * Volatile so that a write from another thread is seen by the loop in solve.
	 */
	private volatile boolean canFinish;
	
	public HillClimbingAlgorithm(Function function, StateFactory factory) {
		_function=function;
		_stateFactory=factory;
	}
	
	/**
	 * Attempts to find the solution state of the given search problem via hill-climbing algorithm.
	 * 
	 * @param problem a search problem
	 * @return the best state found during the search
	 */
	public Object solve(GeneralSearchProblem problem) {
		State nextState, tempState;
		double nextScore;
		
		State state=(State)problem.getInitialState();
		// Starts at zero, so only positive scores count as gains; after a move it holds the
		// current state's score, which a neighbour must exceed.
		double bestValueSoFar=0;
		double globalBestScore=0;
		_globalBestState=state;
		
		HistoryRecord history=new HistoryRecord();
		
		while(!problem.isSolution(state) && !canFinish) {
			nextState=null;
			
			Iterator actions=problem.actions(null);
			while(actions.hasNext()){
				tempState=(State)problem.states(actions.next(),state).next();
				if(!history.been(tempState)){
					nextScore=((Double)_function.apply(tempState)).doubleValue();
					tempState.setScore(nextScore);
					if(nextScore>bestValueSoFar){
						bestValueSoFar=nextScore;
						nextState=tempState;
						if(nextScore>globalBestScore){
							globalBestScore=nextScore;
							_globalBestState=tempState;
							if(problem.isSolution(_globalBestState)){
								// Leaves only the action loop; the outer condition then checks the
								// new state again and ends the search.
								break;
							}
						}
					}
				}
			}
			if(nextState==null){
				nextState=performRandomJump();
				bestValueSoFar=nextState.getScore();
				// The jump target is a state found by the search too, so it may be the best one.
				if(bestValueSoFar>globalBestScore){
					globalBestScore=bestValueSoFar;
					_globalBestState=nextState;
				}
			}
			
			state=nextState;
			
			history.record(state);
		}
				
		return _globalBestState;
	}
	
	public State getGlobalBestState() {
		return _globalBestState;
	}
			
	/**
	 * Returns the highest scoring of RANDOM_JUMP_ATTEMPTS random states, storing each score on its
	 * state so the caller can read it.
	 */
	private State performRandomJump() {
		Random random=new Random();
		double nextScore = 0;
		double bestValueSoFar=0;
		State nextRandomJump;
		State bestStateSoFar = _stateFactory.generateRandomState();
		for(int i=0; i<RANDOM_JUMP_ATTEMPTS; i++){
			nextRandomJump=_stateFactory.generateRandomState();
			nextScore=((Double)_function.apply(nextRandomJump)).doubleValue();
			nextRandomJump.setScore(nextScore);
			if(nextScore>bestValueSoFar){
				bestValueSoFar=nextScore;
				bestStateSoFar=nextRandomJump;
			}
		}
		return bestStateSoFar;
	}

	public void canFinish(boolean canFinish) {
		this.canFinish = canFinish;
	}
	
}
