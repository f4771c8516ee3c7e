/*
 * Five transaction kinds, with ANY listed first.
 */
package app.payment.charge;

public enum TransactionType {
    ANY,
    TOP_UP,
    PAYMENT,
    FINE,
    AUTHORIZATION
}
