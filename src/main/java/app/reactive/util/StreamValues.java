package app.reactive.util;

import app.streams.Unwrap;

/**
 * The current value of a state stream or holder (see Unwrap).
 */
public final class StreamValues {
    private StreamValues() {
    }

    public static Object current(Object stream) {
        return Unwrap.get(stream);
    }

    public static Object currentValue(Object stream) {
        return Unwrap.get(stream);
    }
}
