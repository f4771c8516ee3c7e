package sms;

import app.network.ApiClient;

/** Asks the server for sign-in SMS codes through the API client. */
public final class SmsCodeRepository {
    public final ApiClient client;

    public SmsCodeRepository(ApiClient client) {
        this.client = client;
    }
}
