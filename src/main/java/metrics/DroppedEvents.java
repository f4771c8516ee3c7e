package metrics;

/** How many events of a source were dropped, and why (telemetry storage metrics). */
public final class DroppedEvents {
    public final long count;
    public final DropReason reason;

    public DroppedEvents(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
