package app.storage;

import app.change.ChangeInfo;
import functions.Action;

/** Tells the store's subscribers that its documents changed, once a write has completed. The kind is kept as given. */
public final class ChangeMapper implements Action {
    public final ChangeInfo store;
    public final int kind;

    public ChangeMapper(ChangeInfo store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.notifyChanged();
    }
}
