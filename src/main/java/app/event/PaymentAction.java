/*
 * Six payment actions, from choosing a payment type to paying with a CVV, with no EXIT.
 */
package app.event;

public enum PaymentAction {
    SELECT_PAYMENT_TYPE,
    PAY_BY_CARD,
    PAY_WITH_APPLE_PAY,
    TRIP_DETAILS,
    SOS,
    MAKE_PAYMENT_WITH_CVV,
}
