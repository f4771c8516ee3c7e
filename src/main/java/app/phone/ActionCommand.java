/*
 * Enumerates five commands; reordering them changes each constant's ordinal() value.
 */
package app.phone;

public enum ActionCommand {
    SET_ACTION_TYPE, ENABLE_ACTION, START_TIMER, SET_CODE, SET_API_PAYMENT_TYPE
}
