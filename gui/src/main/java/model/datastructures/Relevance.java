/*
 * Holds a score clamped to the range 0 to 1, with -1 kept unchanged as an unset marker.
 */
package model.datastructures;

public class Relevance
{
	public static final double MAX_VALUE = 1.0d;
	public static final double MIN_VALUE = 0.0d;
	public static final double DEFAULT_VALUE = -1.0d;

	private double _value;

	public Relevance(double value)
	{
		this.setValue(value);
	}
	public Relevance()
	{
		this.setValue(DEFAULT_VALUE);
	}
	public void setValue(double value)
	{
		// -1 is tested first so it escapes clamping; for example, -0.5 becomes 0 and 1.7 becomes
		// 1.
		if (value == DEFAULT_VALUE)
		{
			_value = value;
		} else if (value < MIN_VALUE)
			_value = MIN_VALUE;
		else if (value > MAX_VALUE)
			_value = MAX_VALUE;
		else
			_value = value;
	}
	public double getValue()
	{
		return _value;
	}
}
