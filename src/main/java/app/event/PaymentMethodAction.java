/*
 * Six payment-method actions: exit, done, adding, storing and selecting cards, and choosing a
 * method.
 */
package app.event;

public enum PaymentMethodAction {
    EXIT,
    DONE,
    ADD_CARD,
    STORE_SELECTED_CARD,
    SELECT_STORED_CARD,
    SELECT_PAYMENT_METHOD,
}
