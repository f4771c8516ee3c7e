/*
 * Lists the two sheet kinds, adding a new place or showing place info.
 */
package app.places;

public enum PlaceSheetType {
    ADD_NEW_PLACE, PLACE_INFO
}
