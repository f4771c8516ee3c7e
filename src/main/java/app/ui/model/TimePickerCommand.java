/*
 * Six time-picker commands; reordering them changes ordinal() and the order of values().
 */
package app.ui.model;

public enum TimePickerCommand {
    SET_TIME_BOUNDS,
    SET_TIME,
    SET_LOCAL_TIME_HINT,
    ENABLE_BOOK,
    SHOW_BOOK_NOW,
    SET_MINUTES_WHEEL_STEP
}
