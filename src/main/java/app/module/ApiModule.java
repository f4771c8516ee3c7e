package app.module;

import app.api.ApiRequest;
import reactive.Single;

/** The server part of a client: its client, whose API sends requests and gives their answers. */
public class ApiModule {
    public final Client client;

    public ApiModule(Client client) {
        this.client = client;
    }

    /** The client: the API its calls go to. */
    public static final class Client {
        public final Api api;

        public Client(Api api) {
            this.api = api;
        }
    }

    /** Sends one request; the Single gives the server's answer. */
    public interface Api {
        Single request(ApiRequest request);
    }
}
