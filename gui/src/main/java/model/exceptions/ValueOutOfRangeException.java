/*
 * Checked exception whose message names the allowed range; for example, min 0 and max 1 gives
 * "...range: 0.0 and 1.0".
 */
package model.exceptions;

public class ValueOutOfRangeException extends Exception
{
	public ValueOutOfRangeException(double min, double max)
	{
		super(new StringBuffer("Value must be within the range: ").append(min).append(" and ").append(max)
				.toString());
	}

}
