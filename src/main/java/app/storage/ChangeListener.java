package app.storage;

import app.api.CompanyDocument;
import app.change.ChangeInfo;
import app.data.DocumentWrapper;
import functions.Action;

/**
 * Stores a document the server sent as the local copy under its id. Kind 1 tells the store's
 * subscribers at once; kind 0 leaves that to the step that follows it.
 */
public final class ChangeListener implements Action {
    public final ChangeInfo store;
    public final CompanyDocument document;
    public final int kind;

    public ChangeListener(ChangeInfo store, CompanyDocument document, int kind) {
        this.store = store;
        this.document = document;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.documents.put(document.id, new DocumentWrapper(document));
        if (kind == 1) {
            store.notifyChanged();
        }
    }
}
