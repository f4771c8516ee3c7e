package app.api;

/** Which notice the options form shows in its alert: the primary text or the alternate one. */
public enum AlertKind {
    PRIMARY,
    ALTERNATE
}
