package app.update;

/** How strongly an app update is asked for: offered as a recommendation, or required to go on. */
public enum UpdateMode {
    RECOMMENDED,
    REQUIRED
}
