package app.paymentflow;

import app.options.RetryPolicy;
import requests.RequestOptions;

/**
 * The payment flow's repository: the request executor its calls go through, the request options
 * (keys and account), the retry policy and the flow's configuration. Callers only hand it on.
 */
public final class PaymentFlowRepository {
    public final Object executor;
    public final RequestOptions options;
    public final RetryPolicy retryPolicy;
    public final PaymentFlowConfig config;

    public PaymentFlowRepository(Object executor, RequestOptions options, RetryPolicy retryPolicy, PaymentFlowConfig config) {
        this.executor = executor;
        this.options = options;
        this.retryPolicy = retryPolicy;
        this.config = config;
    }
}
