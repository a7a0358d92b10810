/*
 * Draws uniformly random points inside its StateBounds; with minX 0 and diffX 10, x lies in [0,
 * 10). Bounds must be set, by constructor or setStateBounds, before generating states or calling
 * toString.
 */
package model.utilities;

import java.util.Random;

public class StateFactory {

	private StateBounds _bounds;
	private Random _random;
	
	public StateFactory() {
		_random=new Random();
	}
	
	public StateFactory(StateBounds bounds) {
		_bounds=bounds;
		_random=new Random();
	}
	
	public void setStateBounds(StateBounds bounds) {
		_bounds=bounds;
	}
	
	public State generateRandomState() {
		return new State(_bounds.minX()+_random.nextDouble()*_bounds.diffX(),_bounds.minY()+_random.nextDouble()*_bounds.diffY());
	}
	
	public String toString() {
		return new StringBuffer("solution space size=").append(_bounds.diffX()*_bounds.diffY()).append(", bounds=").append(_bounds.toString()).toString();
	}

}
