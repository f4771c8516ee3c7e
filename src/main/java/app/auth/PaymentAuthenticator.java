package app.auth;

import java.util.Map;

import app.analytics.AnalyticsRequestFactory;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs the 3-D Secure 2 challenge of a card payment: holds what the challenge needs (the host
 * launcher, the request executor, analytics, the work context, the return URLs, the key, the
 * mode, and where errors and logs go).
 */
public final class PaymentAuthenticator {
    public final Function1<?, ?> hostProvider;
    public final Object executor;
    public final AnalyticsRequestFactory analyticsRequestFactory;
    public final boolean enableLogging;
    public final CoroutineContext workContext;
    public final Map<?, ?> threeDsReturnUrls;
    public final Function0<?> publishableKeyProvider;
    public final boolean isLiveMode;
    public final Object errorReporter;
    public final Object logger;

    public PaymentAuthenticator(Function1<?, ?> hostProvider, Object executor,
                                AnalyticsRequestFactory analyticsRequestFactory, boolean enableLogging,
                                CoroutineContext workContext, Map<?, ?> threeDsReturnUrls,
                                Function0<?> publishableKeyProvider, boolean isLiveMode,
                                Object errorReporter, Object logger) {
        this.hostProvider = hostProvider;
        this.executor = executor;
        this.analyticsRequestFactory = analyticsRequestFactory;
        this.enableLogging = enableLogging;
        this.workContext = workContext;
        this.threeDsReturnUrls = threeDsReturnUrls;
        this.publishableKeyProvider = publishableKeyProvider;
        this.isLiveMode = isLiveMode;
        this.errorReporter = errorReporter;
        this.logger = logger;
    }
}
