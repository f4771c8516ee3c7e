package store;

import java.util.Collection;

/**
 * Puts a batch of entries into an EntryStore. Kind 0 replaces the stored entries with the batch (a
 * fresh result), kind 1 adds the batch to them (a further page).
 */
public final class CollectionAction implements Runnable {
    public final EntryStore store;
    public final Collection items;
    public final int kind;

    public CollectionAction(EntryStore store, Collection items, int kind) {
        this.store = store;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final void run() {
        synchronized (store) {
            if (kind == 0) {
                store.clear();
            }
            for (Object item : items) {
                store.put(item);
            }
        }
        store.publish();
    }
}
