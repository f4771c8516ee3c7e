package requests;

/**
 * The keys sent with each payment API request: the publishable API key, the connected account
 * (or null) and an idempotency key (or null).
 */
public final class RequestOptions {
    public final String apiKey;
    public final String stripeAccount;
    public final String idempotencyKey;

    public RequestOptions(String apiKey, String stripeAccount, String idempotencyKey) {
        this.apiKey = apiKey;
        this.stripeAccount = stripeAccount;
        this.idempotencyKey = idempotencyKey;
    }

    public RequestOptions(String apiKey, String stripeAccount) {
        this(apiKey, stripeAccount, null);
    }

    /**
     * The form whose first argument marks which of the later fields were left out; left-out
     * fields are null.
     */
    public RequestOptions(int omitted, String apiKey, String stripeAccount) {
        this(apiKey, (omitted & 2) != 0 ? null : stripeAccount, null);
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getStripeAccount() {
        return stripeAccount;
    }

    public String getIdempotencyKey() {
        return idempotencyKey;
    }
}
