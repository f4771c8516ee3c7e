package app.api;

/** What a checkout was started for; the payment task only takes it along. */
public final class CheckoutRequest {
}
