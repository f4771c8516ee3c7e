package placeactions;

/** What the user did on the saved-place screen; the presenter switches on the ordinal, so keep the order. */
public enum PlaceActionType {
    CLOSE,
    SAVE,
    SET_CUSTOM_NAME,
    SELECT_TYPE,
    OPEN_PLACE
}
