/*
 * Five places commands; reordering them changes ordinal() and the order of values().
 */
package app.ui.model;

public enum PlacesCommand {
    SHOW_PLACES,
    SHOW_PLACES_SWIPE_DEMO,
    SHOW_ADD_PLACE_SUCCESS,
    SHOW_EDIT_PLACE_SUCCESS,
    SHOW_DELETE_PLACE_SUCCESS
}
