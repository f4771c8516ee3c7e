package app.source;

import app.api.TripsQuery;
import reactive.Single;

/** Where the passenger's trips come from: the client that holds the known orders and fetches pages of trips. */
public class TripsSource {
    /** The trips client: the orders it knows and the request for more. */
    public abstract static class Client {
        /** The orders known so far. */
        public Iterable<Object> orders;

        /** Fetches the trips from the query's cursor on. */
        public abstract Single fetchTrips(TripsQuery query);
    }

    public final Client client;

    public TripsSource(Client client) {
        this.client = client;
    }
}
