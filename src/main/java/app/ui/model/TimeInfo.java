package app.ui.model;

/** The pickup time on the order screen (null or 0 for "now") and whether it is acceptable. */
public final class TimeInfo {
    public final Long time;
    public final boolean valid;

    public TimeInfo(Long time, boolean valid) {
        this.time = time;
        this.valid = valid;
    }
}
