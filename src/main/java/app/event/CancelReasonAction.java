/*
 * Seven cancellation actions: exit, three ways to cancel, handling, calling, mailing.
 */
package app.event;

public enum CancelReasonAction {
    EXIT,
    CANCEL_ORDER_WITH_REASON,
    CANCEL_ORDER_WITH_TEXT,
    CANCEL_ORDER_WITH_CONFIRMED_FEE,
    HANDLE_ORDER_CANCELLATION,
    CALL_TO_COMPANY,
    MAIL_TO_COMPANY,
}
