package app.api;

/**
 * When an order may be served: from and to as epoch milliseconds, the days it repeats on, and
 * the time zone id the times are meant in.
 */
public final class TimeWindow {
    public Long from;
    public Long to;
    public Object days;
    public String zone;

    public TimeWindow() {
    }

    public TimeWindow(Long from, Long to, String zone) {
        this.from = from;
        this.to = to;
        this.zone = zone;
    }
}
