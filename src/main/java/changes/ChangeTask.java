package changes;

import app.change.ChangeInfo;
import app.data.DocumentWrapper;

/**
 * Stores an edited document wrapper in the local change store and tells its subscribers. Kind 0
 * sets the wrapper's timestamp on the stored entry (the wrapper itself is stored when there is none);
 * kind 1 stores the wrapper as it is, replacing the entry.
 */
public final class ChangeTask implements Runnable {
    public final ChangeInfo store;
    public final DocumentWrapper wrapper;
    public final int kind;

    public ChangeTask(ChangeInfo store, DocumentWrapper wrapper, int kind) {
        this.store = store;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        String id = wrapper.document.id;
        DocumentWrapper stored = store.documents.get(id);
        if (kind == 0 && stored != null) {
            stored.timestamp = wrapper.timestamp;
        } else {
            store.documents.put(id, wrapper);
        }
        store.notifyChanged();
    }
}
