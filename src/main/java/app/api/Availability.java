package app.api;

/**
 * Whether a tariff takes a destination: HIDDEN allows none, OPTIONAL allows one, REQUIRED needs
 * one. The tariff search checks ordinal(), so keep the order.
 */
public enum Availability {
    HIDDEN,
    OPTIONAL,
    REQUIRED
}
