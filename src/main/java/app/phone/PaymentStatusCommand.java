/*
 * Enumerates seven commands covering payment status, rating, dialogs, progress and errors.
 */
package app.phone;

public enum PaymentStatusCommand {

    SHOW_PAYMENT_STATUS,
    SHOW_RATING,
    SHOW_IMPROVE_OPTIONS,
    SHOW_THANK_YOU_DIALOG,
    SHOW_DRIVE_ME_HOME_DIALOG,
    SHOW_PROGRESS,
    SHOW_DRIVE_ME_HOME_ERROR
}
