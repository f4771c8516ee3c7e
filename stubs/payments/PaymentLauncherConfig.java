// Stand-in for the Stripe SDK's payment launcher configuration, which is not served here: it only
// holds whether the payment sheet's next-action handlers are to be included.
package payments;

public final class PaymentLauncherConfig {
    public final boolean includeSheetHandlers;

    public PaymentLauncherConfig(boolean includeSheetHandlers) {
        this.includeSheetHandlers = includeSheetHandlers;
    }
}
