/*
 * Seven stop-list actions: exit, add, edit, delete, swap, done, and swipe demo shown.
 */
package app.event;

public enum StopsAction {
    EXIT,
    ADD_STOP,
    EDIT_STOP,
    DELETE_STOP,
    SWAP_STOP,
    DONE,
    STOPS_SWIPE_DEMO_SHOWN,
}
