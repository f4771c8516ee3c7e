package reviews;

import storage.StateStore;

/** Sets one product's value in the review store when run; kind 1 marks the product's review as commented. */
public final class PropertyValue implements Runnable {
    public final StateStore store;
    public final Object key;
    public final int kind;

    public PropertyValue(StateStore store, Object key, int kind) {
        this.store = store;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            store.put(key, Boolean.TRUE);
        } else {
            store.remove(key);
        }
    }
}
