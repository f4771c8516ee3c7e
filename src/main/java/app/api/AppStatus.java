package app.api;

/**
 * Whether this app version is current, as InitializeResponse reports it; value equals ordinal.
 */
public enum AppStatus {
    LATEST(0),
    OUTDATED(1),
    UPDATE_AVAILABLE(2),
    JUST_UPDATED(3),
    UNKNOWN(4),
    DISABLED(5);

    /** The wire code. */
    public final int value;

    AppStatus(int code) {
        this.value = code;
    }
}
