// Stand-in for the Stripe SDK's Google Pay configuration, which is not served here: it only holds
// the merchant's country code that the payment setup reads.
package googlepay;

public final class GooglePayConfig {
    public final String countryCode;

    public GooglePayConfig(String countryCode) {
        this.countryCode = countryCode;
    }
}
