/*
 * Eight actions for cancelling, deleting or reporting an order, and for contacting the company or
 * driver.
 */
package app.event;

public enum OrderCancelAction {
    EXIT,
    CANCEL_ORDER,
    DELETE_ORDER,
    REPORT_PROBLEM,
    CALL_TO_COMPANY,
    MESSAGE_DRIVER,
    REMOVE_RECENT_ORDER,
    HANDLE_ORDER_CANCELLATION,
}
