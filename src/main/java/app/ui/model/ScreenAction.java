package app.ui.model;

/**
 * Commands the order-details and trip-payment presenters send to their views, each with its data.
 */
public enum ScreenAction {
    SET_ADDRESS_VALUE,
    SET_HEADER_DETAILS,
    SET_TITLE,
    SET_PAYMENT_TYPE,
    SHOW_PAYMENT_PROCESSING,
    SHOW_PAYMENT_ERROR,
    SHOW_COST_POSITIVE,
    SHOW_CARD_CVV_INPUT,
    HIDE_PAYMENT_BUTTONS,
    SHOW_APPLE_PAY_AVAILABLE,
    SHOW_SOS_BUTTON,
    SHOW_PAYABLE,
    SHOW_PAYMENTS
}
