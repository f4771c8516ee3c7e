package domain;

/** The payment details of a card payment through Stripe: key is the publishable key. */
public class StripeDetails {
    public final String key;

    public StripeDetails(String key) {
        this.key = key;
    }
}
