package state;

import w50.l;

/**
 * Holds a piece of session state and publishes its changes: holder.store.updates is the stream the
 * session emits it on (the chats' EventPipeline reads the signed-in user's chat address from it).
 */
public final class StateContainer {
    public final Holder holder;

    public StateContainer(Object updates) {
        holder = new Holder(l.wrapStream(updates));
    }

    public static final class Holder {
        public final Store store;

        Holder(l updates) {
            store = new Store(updates);
        }
    }

    public static final class Store {
        public final l updates;

        Store(l updates) {
            this.updates = updates;
        }
    }
}
