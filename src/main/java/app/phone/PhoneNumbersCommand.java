/*
 * Enumerates three commands: setting main and secondary numbers and starting a timer.
 */
package app.phone;

public enum PhoneNumbersCommand {
    SET_MAIN_NUMBER, SET_SECONDARY_NUMBER, START_TIMER
}
