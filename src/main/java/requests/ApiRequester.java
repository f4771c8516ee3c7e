package requests;

import app.network.ApiClient;

/** Makes one kind of API request through the client (kind 8: payment codes, 3: payments). */
public final class ApiRequester {
    public final ApiClient client;
    public final int kind;

    public ApiRequester(ApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }
}
