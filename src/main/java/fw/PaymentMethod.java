/*
 * Two payment-method constants, declared in this order.
 */
package fw;

public enum PaymentMethod {
    APPLE_PAY_NATIVE,
    APPLE_PAY_STRIPE
}
