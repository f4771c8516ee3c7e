package lifecycle;

/** Where an activity is in its lifecycle, in the order it goes through. */
public enum ActivityState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
