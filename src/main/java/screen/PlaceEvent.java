package screen;

/**
 * What the saved-place screen's presenter asks its view to show.
 */
public enum PlaceEvent {
    SHOW_PLACE_INFO,
    SHOW_SAVED_PLACE_TYPES,
    SHOW_ADD_STATE,
    SHOW_EDIT_STATE,
    ALLOW_SAVE
}
