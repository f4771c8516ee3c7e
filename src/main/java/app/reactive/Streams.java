package app.reactive;

import subjects.ValueSubject;

/**
 * Builds value streams.
 */
public final class Streams {
    private Streams() {
    }

    /** A new stream that holds the value: each observer gets it first, then later updates. */
    public static ValueSubject of(Object value) {
        return ValueSubject.createDefault(value);
    }
}
