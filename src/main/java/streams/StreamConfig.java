package streams;

/** Shared settings of the stream operators. */
public final class StreamConfig {
    /** How many values an operator buffers or runs at once by default. */
    public static final int bufferSize = 128;

    private StreamConfig() {
    }
}
