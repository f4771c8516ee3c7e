package app.dispatch7;

import android.content.Context;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Builds payment analytics requests: the app context, the source of the publishable key (asked
 * for on each request) and the product usage tags added to every request.
 */
public final class PaymentAnalytics {
    public final Context context;
    public final Function0<?> publishableKey;
    public final Set<?> productUsage;

    public PaymentAnalytics(Context context, Function0<?> publishableKey, Set<?> productUsage) {
        this.context = context.getApplicationContext();
        this.publishableKey = publishableKey;
        this.productUsage = productUsage;
    }
}
