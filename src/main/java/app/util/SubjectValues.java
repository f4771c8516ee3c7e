package app.util;

import app.state.StateHolder;

/** Reads the value a state holder published last, without subscribing to it. */
public final class SubjectValues {

    private SubjectValues() {
    }

    /** The current value, or null before the first publish. */
    public static Object current(StateHolder holder) {
        return holder.lastValue;
    }
}
