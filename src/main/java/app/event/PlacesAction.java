/*
 * Six saved-place actions: exit, add, edit, move, delete, and swipe demo shown.
 */
package app.event;

public enum PlacesAction {
    EXIT,
    ADD_PLACE,
    EDIT_PLACE,
    MOVE_PLACE,
    DELETE_PLACE,
    PLACES_SWIPE_DEMO_SHOWN,
}
