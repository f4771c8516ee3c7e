package clients;

import api.QueryRequest;

/** Holds the API client that the cache-first loader sends its queries through. */
public final class ApiClientHolder {
    public final Client client;

    public ApiClientHolder(Client client) {
        this.client = client;
    }

    /** The API client: its service answers query requests. */
    public static final class Client {
        public final Service service;

        public Client(Service service) {
            this.service = service;
        }
    }

    /** Sends a query request and gives the stream of its answer. */
    public interface Service {
        Object call(QueryRequest request);
    }
}
