/*
 * Two actions, EXIT and ADD_TO_CALENDAR, in that ordinal order.
 */
package app.event;

public enum CalendarAction {
    EXIT,
    ADD_TO_CALENDAR,
}
