/*
 * Enumerates two kinds of app event: a mobile install event and custom app events.
 */
package app.geo;

public enum AppEventType {
    MOBILE_INSTALL_EVENT,
    CUSTOM_APP_EVENTS
}
