/*
 * Compares two arguments numerically after converting each to a double, and returns the result as
 * a boolean wrapper. The op chosen at construction picks the operator, and a failed conversion or
 * a NaN operand yields false instead of an error.
 */
package analytics.dispatch;

import checks.Diagnostics;
import app.holder4.MultiHolder;

public final class CompareFunction extends BaseFunction
{
	/**
	 * The type of comparison
	 */
	public final int op;
	
	public CompareFunction(final int op)
	{
		this.op = op;
	}
	
	@Override
	public final Symbol call(final MultiHolder ctx, final Symbol... argv)
	{
		Diagnostics.check(argv.length == 2);
		
		double first, second;
		
		try {
			first = RuntimeUtils.toNumber(argv[0]);
			second = RuntimeUtils.toNumber(argv[1]);
		} catch (IllegalArgumentException e) {
			return new BooleanWrapper(Boolean.FALSE);
		}
		
		if (Double.isNaN(first) || Double.isNaN(second)) {
			return new BooleanWrapper(Boolean.FALSE);
		}
		
		final boolean b;
		
		// Any op other than 0, 1 or 2 falls to less-than, so op 7 behaves like op 3.
		switch (op)
		{
			// compare ge >=
			case 0:
				b = first >= second;
				break;
			// compare gt >
			case 1:
				b = first > second;
				break;
			// compare le <=
			case 2:
				b = first <= second;
				break;
			// compare lt <
			default:
				b = first < second;
				break;
		}
		
		return new BooleanWrapper(b);
	}
}
