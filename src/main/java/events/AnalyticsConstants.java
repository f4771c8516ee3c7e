package events;

/** The analytics event ids, read before an event is tracked (the version of the cancel event). */
public final class AnalyticsConstants {
    public static final int CANCEL_EVENT = 0;

    private AnalyticsConstants() {
    }
}
