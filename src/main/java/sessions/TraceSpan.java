package sessions;

import java.util.List;

/** One performance session a trace ran in: its id and whether it records verbosely. */
public final class TraceSpan {
    public final String sessionId;
    public final boolean verbose;

    public TraceSpan(String sessionId, boolean verbose) {
        this.sessionId = sessionId;
        this.verbose = verbose;
    }

    /**
     * The sessions of a trace in their sent form, the first verbose one moved to the front; null
     * when there are none. Entries that are not sessions are left out.
     */
    public static TraceSpan[] toProtoArray(List<?> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        TraceSpan[] result = new TraceSpan[sessions.size()];
        int count = 0;
        int verboseAt = -1;
        for (Object item : sessions) {
            if (item instanceof TraceSpan) {
                TraceSpan span = (TraceSpan) item;
                if (verboseAt < 0 && span.verbose) {
                    verboseAt = count;
                }
                result[count++] = span;
            }
        }
        if (verboseAt > 0) {
            TraceSpan first = result[0];
            result[0] = result[verboseAt];
            result[verboseAt] = first;
        }
        return count == result.length ? result : java.util.Arrays.copyOf(result, count);
    }
}
