// Stand-in for the Stripe SDK's payment configuration (PaymentConfiguration), which is not served
// here: it only holds the publishable key and the connected account id the app stored.
package y00;

public final class p_2 {
    /** The configuration in use, once one was loaded or set. */
    public static p_2 c;

    /** The publishable key. */
    public final String a;
    /** The connected account id, or null. */
    public final String b;

    public p_2(String publishableKey, String accountId) {
        this.a = publishableKey;
        this.b = accountId;
    }
}
