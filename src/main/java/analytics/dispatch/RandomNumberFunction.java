/*
 * Returns a random whole number, held as a double, between two optional bounds that default to 0
 * and Integer.MAX_VALUE.
 */
package analytics.dispatch;

import app.holder4.MultiHolder;

public final class RandomNumberFunction extends BaseFunction 
{
	/**
	 * The default value for lower bound of the random number function
	 */
	public static final DoubleWrapper ZERO = new DoubleWrapper(0.0);
	/**
	 * The default value for upper bound of the random number function
	 */
	public static final DoubleWrapper upperBound = new DoubleWrapper((double) Integer.MAX_VALUE);
	
    @Override
	public final Symbol call(final MultiHolder context, final Symbol... argv)
	{
		final int n = argv.length;
		
		final Symbol lowerBound = n > 0 ? argv[0] : ZERO;
		final Symbol upperBound = n > 1 ? argv[1] : RandomNumberFunction.upperBound;
		
		double lower = 0.0;
		double upper = Integer.MAX_VALUE;
		
		// Both given bounds are used only if both are non-NaN doubles and isOrdered accepts the
		// pair; otherwise both defaults apply, so (5, 2) or a string bound gives 0 to
		// Integer.MAX_VALUE.
		if (lowerBound instanceof DoubleWrapper && !Double.isNaN(((DoubleWrapper) lowerBound).value)
				&& upperBound instanceof DoubleWrapper && !Double.isNaN(((DoubleWrapper) upperBound).value))
		{
			if (RuntimeUtils.isOrdered(lowerBound, upperBound))
			{
				lower = ((DoubleWrapper) lowerBound).value;
				upper = ((DoubleWrapper) upperBound).value;
			}
		}
		
		// Math.random is below 1, but rounding lets upper itself come back: bounds 1 and 3 give 1,
		// 2 or 3, with 3 whenever the scaled value reaches 2.5.
		return new DoubleWrapper((double) Math.round(Math.random() * (upper - lower) + lower));
	}
}
