package app.remote;

import app.network.ApiClient;

/** A client's remote API: service sends its protocol requests over the server connection. */
public final class RemoteApi {
    public final ApiClient service;

    public RemoteApi(ApiClient service) {
        this.service = service;
    }
}
