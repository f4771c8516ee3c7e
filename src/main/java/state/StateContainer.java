package state;

import app.streams.Stream2;
import w50.l;

/**
 * Holds a piece of session state and publishes its changes: publish hands a new value to everyone
 * watching holder.store.updates at that moment.
 */
public final class StateContainer {
    public final Holder holder = new Holder();

    public void publish(Object value) {
        holder.store.subject.onNext(value);
    }

    public static final class Holder {
        public final Store store = new Store();
    }

    public static final class Store {
        public final Stream2<Object> subject = new Stream2<>();
        public final l updates = l.wrapStream(subject);
    }
}
