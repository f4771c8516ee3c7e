package payments;

/**
 * The arguments of a payment started from a hashed payment intent: hashedValue is the Base64 text of
 * "paymentIntentId:clientSecret".
 */
public final class HashedIntentArgs {
    public final String hashedValue;

    public HashedIntentArgs(String hashedValue) {
        this.hashedValue = hashedValue;
    }
}
