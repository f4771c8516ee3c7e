package app.analytics;

/** Whose contact a phone entry is: the user's own or the emergency contact. */
public enum ContactScope {
    USER,
    EMERGENCY
}
