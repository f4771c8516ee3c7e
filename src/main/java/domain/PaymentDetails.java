package domain;

/** The details a payment provider needs to take a payment (for a Stripe card: StripeDetails). */
public interface PaymentDetails {
}
