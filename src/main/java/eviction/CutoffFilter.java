package eviction;

import java.util.function.Predicate;

/**
 * Picks the TimedEntries that have expired at the given time, for removal.
 */
public final class CutoffFilter implements Predicate<Object> {
    public final long now;

    public CutoffFilter(long now) {
        this.now = now;
    }

    @Override
    public boolean test(Object entry) {
        return ((TimedEntry) entry).isExpired(now);
    }
}
