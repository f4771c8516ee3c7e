package app.picker;

/** Special entries of a picker's option list. */
public enum PickerItems {
    /** The entry that clears the selection. */
    NONE
}
