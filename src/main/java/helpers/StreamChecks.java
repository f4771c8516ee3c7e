package helpers;

import java.util.function.Predicate;

/** Shared checks of the stream operators: a filter that keeps everything, and argument checks. */
public final class StreamChecks {
    /** Keeps every value. */
    public static final Predicate<Object> alwaysTrue = value -> true;

    private StreamChecks() {
    }

    /** The value when it is positive; otherwise fails naming the argument. */
    public static int verifyPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
