package b60;

import app.consumers.EmptyConsumer;
import app.defaults.EmptyAction;
import app.errors.ErrorConsumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * The shared callbacks of Functions under their short names: a identity, c empty action, d empty consumer,
 * e error consumer (to the global handler), f always-true predicate (the test of onErrorComplete: every error
 * completes); a(value, name) checks that a count is positive.
 */
public final class f_2 {
    public static final Function<Object, Object> a = Functions.IDENTITY;
    public static final EmptyAction c = Functions.EMPTY_ACTION;
    public static final EmptyConsumer d = Functions.EMPTY_CONSUMER;
    public static final ErrorConsumer e = Functions.ON_ERROR;
    public static final predicates.AlwaysTruePredicate f = Functions.ALWAYS_TRUE;

    private f_2() {
    }

    /** Returns value when it is positive, else fails naming it. */
    public static int a(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
