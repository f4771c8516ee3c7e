package app.source;

import app.api.TripsQuery;
import app.collection.ArrayIterator;
import app.messages.SessionController;
import reactive.Single;

/**
 * The trips client over the server session: the orders it knows are the ones the session holds
 * (a snapshot on each iteration), and a page of trips is asked for with TripsQuery (message 282).
 */
public final class SessionTripsClient extends TripsSource.Client {
    public final SessionController session;

    public SessionTripsClient(SessionController session) {
        this.session = session;
        this.orders = () -> {
            Object[] known = session.containersA.containers.values().toArray();
            return new ArrayIterator(known, known.length);
        };
    }

    @Override
    public Single fetchTrips(TripsQuery query) {
        return session.request(query);
    }
}
