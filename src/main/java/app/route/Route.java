package app.route;

/**
 * Where a screen action leads: leave the screen, or call a phone number.
 */
public enum Route {
    EXIT,
    CALL_PHONE
}
