/*
 * Turns the array of latest values into one call of the stored combiner: the array's length picks
 * the matching RxJava FunctionN, and a combiner that is a java.util.function.Function taking the
 * array is the fallback. Checked exceptions thrown by the combiner are wrapped in
 * RuntimeException, while runtime exceptions and errors pass through unchanged. When no form fits,
 * the call fails with IllegalArgumentException.
 */
package bb;

import java.util.function.Function;

import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.functions.Function6;
import io.reactivex.rxjava3.functions.Function7;
import io.reactivex.rxjava3.functions.Function8;
import io.reactivex.rxjava3.functions.Function9;

/**
 * Adapts a combiner of several separate values to one that takes the latest values as an array,
 * as combine-latest hands them over. The kind is kept as given.
 */
public final class j_2 implements Function<Object[], Object> {
    public final Object combiner;
    public final int kind;

    public j_2(Object combiner, int kind) {
        this.combiner = combiner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object[] v) {
        try {
            // Lengths 3 to 9 are each tried against the FunctionN of the same arity; for example
            // three values with a Function3 give apply(v[0], v[1], v[2]), while three values with
            // a Function4 break out instead.
            switch (v.length) {
                case 3:
                    if (combiner instanceof Function3) {
                        return ((Function3<Object, Object, Object, Object>) combiner).apply(v[0], v[1], v[2]);
                    }
                    // Breaking rather than throwing lets a combiner of another type still reach
                    // the array Function check below.
                    break;
                case 4:
                    if (combiner instanceof Function4) {
                        return ((Function4<Object, Object, Object, Object, Object>) combiner).apply(v[0], v[1], v[2], v[3]);
                    }
                    break;
                case 5:
                    if (combiner instanceof Function5) {
                        return ((Function5<Object, Object, Object, Object, Object, Object>) combiner)
                                .apply(v[0], v[1], v[2], v[3], v[4]);
                    }
                    break;
                case 6:
                    if (combiner instanceof Function6) {
                        return ((Function6<Object, Object, Object, Object, Object, Object, Object>) combiner)
                                .apply(v[0], v[1], v[2], v[3], v[4], v[5]);
                    }
                    break;
                case 7:
                    if (combiner instanceof Function7) {
                        return ((Function7<Object, Object, Object, Object, Object, Object, Object, Object>) combiner)
                                .apply(v[0], v[1], v[2], v[3], v[4], v[5], v[6]);
                    }
                    break;
                case 8:
                    if (combiner instanceof Function8) {
                        return ((Function8<Object, Object, Object, Object, Object, Object, Object, Object, Object>) combiner)
                                .apply(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]);
                    }
                    break;
                case 9:
                    if (combiner instanceof Function9) {
                        return ((Function9<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>) combiner)
                                .apply(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]);
                    }
                    break;
                default:
                    break;
            }
            // Reached for lengths 0 to 2, lengths above 9, or an arity mismatch; an array Function
            // accepts any length.
            if (combiner instanceof Function) {
                return ((Function<Object[], Object>) combiner).apply(v);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        // Two values with a Function3 combiner land here, giving "Array of size 2 expected by "
        // followed by the combiner's toString.
        throw new IllegalArgumentException("Array of size " + v.length + " expected by " + combiner);
    }
}
