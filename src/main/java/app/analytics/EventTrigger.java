package app.analytics;

/** What started an analytics event: the user's tap or a timer running out. */
public enum EventTrigger {
    CLICK("click"),
    TIMER("timer");

    /** The value sent as the event's trigger parameter. */
    public final String value;

    EventTrigger(String value) {
        this.value = value;
    }
}
