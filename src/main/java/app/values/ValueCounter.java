package app.values;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A counter that starts at the given value and can be read and advanced from any thread.
 */
public final class ValueCounter {
    private final AtomicInteger value;

    public ValueCounter(int start) {
        this.value = new AtomicInteger(start);
    }

    public int get() {
        return value.get();
    }

    /** Adds one and returns the new value. */
    public int next() {
        return value.incrementAndGet();
    }
}
