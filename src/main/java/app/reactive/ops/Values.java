/*
 * apply and get test the callback's type in a fixed order and cast to the RxJava form last, so a
 * value of any other type fails there with a ClassCastException, and a null one with a
 * NullPointerException.
 */
package app.reactive.ops;

import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Calls the loosely typed functions and suppliers the stream steps are given: java.util.function,
 * RxJava and Callable forms are all accepted. Checked exceptions come back wrapped.
 */
public final class Values {
    /**
     * Only static helpers; never instantiated.
     */
    private Values() {
    }

    @SuppressWarnings("unchecked")
    public static Object apply(Object function, Object value) {
        try {
            if (function instanceof Function) {
                return ((Function<Object, Object>) function).apply(value);
            }
            if (function instanceof functions.ThrowingFunction) {
                return ((functions.ThrowingFunction<Object, Object>) function).apply(value);
            }
            return ((io.reactivex.rxjava3.functions.Function<Object, Object>) function).apply(value);
        } catch (RuntimeException | Error e) {
            // Unchecked failures pass through unchanged so callers see their real type; only
            // checked ones are wrapped, with the original as cause.
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static Object get(Object supplier) {
        try {
            if (supplier instanceof Supplier) {
                return ((Supplier<Object>) supplier).get();
            }
            if (supplier instanceof Callable) {
                // Supplier is tried first and Callable before the RxJava Supplier, so an object
                // implementing more than one is called through the first match.
                return ((Callable<Object>) supplier).call();
            }
            return ((io.reactivex.rxjava3.functions.Supplier<Object>) supplier).get();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
