/*
 * Five place-editing actions: exit, save, rename, pick a type, edit the address.
 */
package app.event;

public enum PlaceEditAction {
    EXIT,
    SAVE,
    CHANGE_NAME,
    SELECT_PLACE_TYPE,
    EDIT_ADDRESS,
}
