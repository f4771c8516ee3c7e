package app.storage;

import app.change.ChangeInfo;
import app.data.DocumentWrapper;
import functions.Action;

/** Stores a document's local copy under its id and tells the store's subscribers. The kind is kept as given. */
public final class ChangeWriter implements Action {
    public final ChangeInfo store;
    public final DocumentWrapper document;
    public final int kind;

    public ChangeWriter(ChangeInfo store, DocumentWrapper document, int kind) {
        this.store = store;
        this.document = document;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.documents.put(document.document.id, document);
        store.notifyChanged();
    }
}
