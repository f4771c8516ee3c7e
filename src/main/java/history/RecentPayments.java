package history;

import java.util.LinkedList;

/**
 * The payment sessions of the recent past, newest first; each entry expires windowMillis after it
 * was added. clock is the time source its owner gave.
 */
public final class RecentPayments {
    public final Object clock;
    public final long windowMillis;
    public final LinkedList<Object> entries = new LinkedList<>();

    public RecentPayments(Object clock, long windowMillis) {
        this.clock = clock;
        this.windowMillis = windowMillis;
    }
}
