package app.storage;

import app.change.ChangeInfo;
import app.data.DocumentWrapper;
import functions.Action;

/**
 * Marks the stored copy of a document as being sent (true, before its request) or no longer
 * being sent (false, after a failure), and tells the store's subscribers.
 */
public final class ChangeReader implements Action {
    public final ChangeInfo store;
    public final DocumentWrapper document;
    public final boolean processing;

    public ChangeReader(ChangeInfo store, DocumentWrapper document, boolean processing) {
        this.store = store;
        this.document = document;
        this.processing = processing;
    }

    @Override
    public void run() {
        DocumentWrapper stored = store.documents.get(document.document.id);
        if (stored != null) {
            stored.processing = processing;
        }
        store.notifyChanged();
    }
}
