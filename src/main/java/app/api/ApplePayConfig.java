package app.api;

/** How an order may be paid with Apple Pay: the provider that takes the payment. */
public final class ApplePayConfig {
    public ApplePayProvider provider;
}
