package app.ui.model;

/**
 * Commands the payment-method selection presenters emit to their view (argumentFactory kinds 19 and 20), each with
 * its data; the view (FlowHandler kind 0) reads them by ordinal: the add-card button enabled (Boolean), the payment
 * rows (List), the loading overlay shown or hidden (Boolean).
 */
public enum ScreenState {
    ALLOW_ADD_CARD,
    SHOW_PAYMENTS,
    SHOW_PROGRESS
}
