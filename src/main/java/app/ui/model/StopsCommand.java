package app.ui.model;

/**
 * The kinds of stops command a screen's presenter and view exchange. The stops view (ScreenFeature
 * kind 1) switches on the ordinal: the list, the swipe hint, whether a stop can be added, the notice.
 */
public enum StopsCommand {
    SHOW_STOPS,
    SHOW_STOPS_SWIPE_DEMO,
    ALLOW_ADD,
    NOTIFY_CANT_DELETE_POINT
}
