package events;

/**
 * Main screen commands for the selected place: show its info, and allow saving it.
 */
public enum PlaceInfoAction {
    SHOW_PLACE_INFO,
    ALLOW_SAVE
}
