package app.api;

/**
 * Which service the account works in: the real one, or DEMO where orders are not served.
 */
public enum ServiceSpace {
    PRODUCTION,
    DEMO
}
