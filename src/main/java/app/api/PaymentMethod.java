/*
 * Lists three payment methods, each tied to a fixed integer code.
 */
package app.api;

public enum PaymentMethod {

    BY_CARD(1),

    BY_NATIVE_APPLE_PAY(2),

    BY_STRIPE_APPLE_PAY(6);

    public final int code;

    PaymentMethod(final int code) {
        this.code = code;
    }
}
