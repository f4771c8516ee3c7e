package checkout;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import payments.PaymentConfig;

/**
 * Starts a checkout with the payment settings: whether the feature is on, the supplier of the
 * publishable key and the product usage tags of the calls it makes.
 */
public final class CheckoutLauncher {
    public final PaymentConfig config;
    public final boolean enabled;
    public final Function0<String> publishableKey;
    public final Set<?> productUsage;

    public CheckoutLauncher(PaymentConfig config, boolean enabled, Function0<String> publishableKey, Set<?> productUsage) {
        this.config = config;
        this.enabled = enabled;
        this.publishableKey = publishableKey;
        this.productUsage = productUsage;
    }
}
