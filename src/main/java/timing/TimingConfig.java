package timing;

import java.util.List;

/**
 * What a timing estimate watches: the timing entries (each with its type, start and end), an
 * optional fixed counter value and an optional mode.
 */
public final class TimingConfig {
    public final Counter counter;
    public final Mode mode;
    public final List<?> entries;

    public TimingConfig(List<?> entries, Counter counter, Mode mode) {
        this.counter = counter;
        this.mode = mode;
        this.entries = entries;
    }

    /** A fixed counter value. */
    public static final class Counter {
        public final Object value;

        public Counter(Object value) {
            this.value = value;
        }
    }

    /** How the estimate is spread; kind 1 is a single mode. */
    public interface Mode {
        int kind();
    }
}
