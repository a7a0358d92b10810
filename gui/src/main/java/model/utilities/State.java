package model.utilities;

/**
 * A candidate location (x, y) for a relative feature in the hill-climbing search, with the score
 * the objective function gave it (0 until it is scored) and the accumulated cost of the search.
 */
public class State {
	
	private double _x, _y;
	private double _score;
	
	/**
	 * Read and written directly by the search problem's accumulated cost function.
	 */
	double accumulatedCost;
	
	public State(double x, double y) {
		_x=x;
		_y=y;
	}
	
	public double getX() {
		return _x;
	}
	
	public double getY() {
		return _y;
	}
	
	public double getScore() {
		return _score;
	}
	
	public void setScore(double score) {
		_score=score;
	}
	
	public String toString() {
		return new StringBuffer("x=").append(_x).append(", y=").append(_y).append(", score=").append(_score).toString();
	}
}
