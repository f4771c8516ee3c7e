package app.sdk;

/** The kinds of SDK log output that can be switched on; APP_EVENTS covers app event logging. */
public enum LoggingBehavior {
    APP_EVENTS
}
