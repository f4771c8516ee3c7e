package cards;

import analytics.ApiRepository;
import app.dispatch7.PaymentAnalytics;
import requests.HeaderSet;
import requests.RequestOptions;
import signal.WorkSignal;

/**
 * Account ranges asked of the payment API: the request maker, the request keys, the loading signal
 * shared with the repository, the request headers and the analytics requests.
 */
public final class RemoteAccountRangeSource implements AccountRangeSource {
    public final ApiRepository repository;
    public final RequestOptions options;
    public final WorkSignal loading;
    public final HeaderSet headers;
    public final PaymentAnalytics analytics;

    public RemoteAccountRangeSource(ApiRepository repository, RequestOptions options, WorkSignal loading,
                                    HeaderSet headers, PaymentAnalytics analytics) {
        this.repository = repository;
        this.options = options;
        this.loading = loading;
        this.headers = headers;
        this.analytics = analytics;
    }
}
