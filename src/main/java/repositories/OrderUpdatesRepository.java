package repositories;

import app.streams.Stream2;
import reactive.Observable;

/** Tells about the passenger's orders as the server reports them: new ones on created, changes on updated. */
public final class OrderUpdatesRepository {
    /** The two order streams. */
    public static final class Streams {
        final Stream2 createdSubject = new Stream2();
        final Stream2 updatedSubject = new Stream2();
        public final Observable created = Observable.wrap(createdSubject);
        public final Observable updated = Observable.wrap(updatedSubject);
    }

    public final Streams streams = new Streams();

    public void onOrderCreated(Object order) {
        streams.createdSubject.onNext(order);
    }

    public void onOrderUpdated(Object order) {
        streams.updatedSubject.onNext(order);
    }
}
