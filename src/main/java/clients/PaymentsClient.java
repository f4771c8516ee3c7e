package clients;

import app.network.ApiClient;

/** The payments part of the server API: requests about payment accounts go through service. */
public final class PaymentsClient {
    public final ApiClient service;

    public PaymentsClient(ApiClient service) {
        this.service = service;
    }
}
