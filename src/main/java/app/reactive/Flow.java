package app.reactive;

/**
 * Settings shared by the stream operators that buffer values.
 */
public final class Flow {
    /** How many values an operator buffers at most by default. */
    public static final int BUFFER_SIZE = 128;

    private Flow() {
    }
}
