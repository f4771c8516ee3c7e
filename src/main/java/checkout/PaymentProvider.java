package checkout;

/** The payment services a checkout can run through; only Apple Pay through Stripe is told apart. */
public enum PaymentProvider {
    APPLE_PAY_STRIPE
}
