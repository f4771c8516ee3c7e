package waypointevents;

/**
 * What the user did on a waypoint editing step, in the order the presenter switches on. The
 * presenter handles CLOSE, SKIP, REMOVE_STOP, SELECT_ON_MAP and SUGGESTION_SELECTED; the text
 * field actions between them are handled by the field itself.
 */
public enum WaypointAction {
    CLOSE,
    SKIP,
    REMOVE_STOP,
    QUERY_CHANGED,
    QUERY_FOCUS_CHANGED,
    CLEAR_QUERY,
    QUERY_SUBMITTED,
    SELECT_ON_MAP,
    SUGGESTION_SELECTED
}
