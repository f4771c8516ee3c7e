/*
 * Adapts a combiner of fixed arity to a single array argument: apply switches on the array's
 * length, tries each matching functional interface in turn, and falls back to a combiner that
 * takes the whole array. Exceptions pass through unchecked, and a combiner with no matching shape
 * ends in an IllegalArgumentException.
 */
package adapters;

import java.util.function.BiFunction;
import java.util.function.Function;

import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.functions.Function6;
import io.reactivex.rxjava3.functions.Function7;
import io.reactivex.rxjava3.functions.Function8;
import io.reactivex.rxjava3.functions.Function9;

/**
 * Lets a combiner of a fixed number of values (RxJava Function3..Function9, a BiFunction, the
 * app's Combiner or Function4) take the values as one array, as combineAll and zip hand them over.
 * The kind is kept as given.
 */
public final class ArrayFunctionAdapter implements Function<Object[], Object>, io.reactivex.rxjava3.functions.Function<Object[], Object> {
    public final Object combiner;
    public final int kind;

    public ArrayFunctionAdapter(Object combiner) {
        this(combiner, 0);
    }

    public ArrayFunctionAdapter(Object combiner, int kind) {
        this.combiner = combiner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object apply(Object[] v) {
        Object c = combiner;
        try {
            // The array length picks the arity; for two values the JDK BiFunction is tried first,
            // then the RxJava one, then the Combiner, so a combiner implementing more than one of
            // them gets the first match.
            switch (v.length) {
                case 2:
                    if (c instanceof BiFunction) {
                        return ((BiFunction) c).apply(v[0], v[1]);
                    }
                    if (c instanceof io.reactivex.rxjava3.functions.BiFunction) {
                        return ((io.reactivex.rxjava3.functions.BiFunction) c).apply(v[0], v[1]);
                    }
                    if (c instanceof functions.Combiner) {
                        return ((functions.Combiner) c).apply(v[0], v[1]);
                    }
                    // A length whose arity does not match breaks out to the whole-array fallbacks
                    // below rather than failing at once; a two-element array given to a
                    // java.util.function.Function reaches them and receives the array itself.
                    break;
                case 3:
                    if (c instanceof Function3) {
                        return ((Function3) c).apply(v[0], v[1], v[2]);
                    }
                    break;
                case 4:
                    if (c instanceof Function4) {
                        return ((Function4) c).apply(v[0], v[1], v[2], v[3]);
                    }
                    if (c instanceof functions.Function4) {
                        return ((functions.Function4) c).combine(v[0], v[1], v[2], v[3]);
                    }
                    break;
                case 5:
                    if (c instanceof Function5) {
                        return ((Function5) c).apply(v[0], v[1], v[2], v[3], v[4]);
                    }
                    break;
                case 6:
                    if (c instanceof Function6) {
                        return ((Function6) c).apply(v[0], v[1], v[2], v[3], v[4], v[5]);
                    }
                    break;
                case 7:
                    if (c instanceof Function7) {
                        return ((Function7) c).apply(v[0], v[1], v[2], v[3], v[4], v[5], v[6]);
                    }
                    break;
                case 8:
                    if (c instanceof Function8) {
                        return ((Function8) c).apply(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]);
                    }
                    break;
                case 9:
                    if (c instanceof Function9) {
                        return ((Function9) c).apply(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]);
                    }
                    break;
                default:
                    break;
            }
            // Also the only route for lengths 0, 1 and above 9, which no case handles.
            if (c instanceof Function) {
                return ((Function) c).apply(v);
            }
            if (c instanceof io.reactivex.rxjava3.functions.Function) {
                return ((io.reactivex.rxjava3.functions.Function) c).apply(v);
            }
        } catch (RuntimeException | Error e) {
            // Unchecked throwables are rethrown as they are, so callers see the combiner's own
            // exception type.
            throw e;
        } catch (Throwable e) {
            // Checked throwables, which the RxJava functional interfaces may throw, are wrapped
            // because this apply declares none.
            throw new RuntimeException(e);
        }
        // Thrown outside the try, so it is not wrapped; for example three values with a BiFunction
        // combiner break out of case 3, match neither fallback and land here.
        throw new IllegalArgumentException("Combiner " + c + " cannot take " + v.length + " values");
    }
}
