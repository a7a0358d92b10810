/*
 * Holds an axis-aligned rectangle of allowed positions, with its width and height worked out once
 * on construction. For example, (0, 10, 2, 6) gives diffX 10 and diffY 4. toString lists the
 * values as (minX,maxX,minY,maxY).
 */
package model.utilities;

public class StateBounds {
	
	private double _minimumX, _maximumX, _minimumY, _maximumY;
	private double _differenceX, _differenceY;
	
	public StateBounds(double minX, double maxX, double minY, double maxY) {
		_minimumX=minX;
		_maximumX=maxX;
		_differenceX=maxX-minX;
		_minimumY=minY;
		_maximumY=maxY;
		_differenceY=maxY-minY;
	}
	
	public double minX() {
		return _minimumX;
	}
	
	public double maxX() {
		return _maximumX;
	}
	
	public double diffX() {
		return _differenceX;
	}
	
	public double minY() {
		return _minimumY;
	}
	
	public double maxY() {
		return _maximumY;
	}
	
	public double diffY() {
		return _differenceY;
	}
	
	public String toString() {
		return new StringBuffer("(").append(_minimumX).append(",").append(_maximumX).append(",").append(_minimumY).append(",").append(_maximumY).append(")").toString();
	}
	
}
