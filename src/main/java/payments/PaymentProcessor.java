package payments;

/** Who processes an Apple-Pay-type payment: the platform wallet itself or Stripe. */
public enum PaymentProcessor {
    NATIVE,
    STRIPE
}
