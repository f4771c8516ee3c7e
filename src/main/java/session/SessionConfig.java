package session;

/** The crash-report session settings: how many custom exception events one session keeps. */
public final class SessionConfig {
    public final int maxCustomExceptionEvents;
    public final boolean enabled;

    public SessionConfig(int maxCustomExceptionEvents, boolean enabled) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.enabled = enabled;
    }
}
