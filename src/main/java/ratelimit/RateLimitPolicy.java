package ratelimit;
import timing.TimingEntry;

import java.util.List;

/**
 * The limits an event stream must keep: its rules (null for none), an optional fixed counter and
 * an optional mode; a throttle is built from it.
 */
public final class RateLimitPolicy {
    public final List<TimingEntry> entries;
    public final Object counter;
    public final Object mode;

    public RateLimitPolicy(List<TimingEntry> entries, Object counter, Object mode) {
        this.entries = entries;
        this.counter = counter;
        this.mode = mode;
    }
}
