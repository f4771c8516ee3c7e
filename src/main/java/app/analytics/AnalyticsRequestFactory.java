package app.analytics;

import android.content.Context;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Source of the payment SDK's analytics requests: the app context they describe, the supplier of
 * the publishable key they are sent with and the product usage tokens they carry.
 */
public final class AnalyticsRequestFactory {
    public final Context context;
    public final Function0<?> publishableKeyProvider;
    public final Set<?> productUsage;

    public AnalyticsRequestFactory(Context context, Function0<?> publishableKeyProvider, Set<?> productUsage) {
        this.context = context;
        this.publishableKeyProvider = publishableKeyProvider;
        this.productUsage = productUsage;
    }
}
