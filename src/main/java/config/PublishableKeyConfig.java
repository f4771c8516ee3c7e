package config;

/** The payment provider's publishable key and the connected account id; instance caches the loaded one. */
public final class PublishableKeyConfig {
    public static volatile PublishableKeyConfig instance;

    public final String publishableKey;
    public final String stripeAccountId;

    public PublishableKeyConfig(String publishableKey, String stripeAccountId) {
        this.publishableKey = publishableKey;
        this.stripeAccountId = stripeAccountId;
    }
}
