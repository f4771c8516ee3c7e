// Stand-in for the Google Play Billing client, which is not served here: the wallet keeps it for
// top-ups, but no purchase can be made through it on this machine (billing is not available).
package billing;

public class BillingClient {
}
