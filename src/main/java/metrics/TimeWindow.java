package metrics;

/** The span of time a metrics report covers, in epoch milliseconds: from startMs to endMs. */
public final class TimeWindow {
    public final long startMs;
    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
