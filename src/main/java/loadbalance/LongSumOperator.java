/*
 * Adds two Long values for any caller that wants a BinaryOperator reducer; unboxing throws
 * NullPointerException if either value is null.
 */
package loadbalance;

import java.util.function.BinaryOperator;

public final class LongSumOperator implements BinaryOperator {
    @Override
    public final Object apply(final Object obj, final Object obj2) {
        return Long.sum(((Long) obj), ((Long) obj2));
    }
}
