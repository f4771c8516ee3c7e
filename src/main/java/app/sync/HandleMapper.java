/*
 * Maps stream values to change-store work on behalf of a SyncManager, with the behavior chosen by
 * kind. Kind 0, fed by SyncManager's events stream, writes a CompanyDocument into the store. Kind
 * 1, used by saveHandle, records a wrapper's change and then runs saveDocument. Any other kind
 * delegates to loadDocument.
 */
package app.sync;

import app.api.CompanyDocument;

import app.change.ChangeInfo;

import app.data.DocumentWrapper;

import reactive.Completable;
import completables.ActionCompletable;
import functions.Callback;

import app.storage.ChangeListener;
import app.storage.ChangeMapper;
import app.storage.ChangeWriter;

public final class HandleMapper implements Callback {
    public final int kind;
    public final SyncManager manager;

    public HandleMapper(SyncManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                CompanyDocument pending = CompanyDocument.class.cast(value);
                ChangeInfo store = this.manager.store;
                Completable completable;
                // Documents with an expiry date get ChangeListener mode 0 plus a ChangeMapper mode
                // 0 step after completion. Documents without one get ChangeListener mode 1 and no
                // follow-up step.
                if (pending.expiryDate != null) {
                    // getClass() acts as a null check: a null store fails here with
                    // NullPointerException before any listener is built.
                    store.getClass();
                    ChangeListener writer = new ChangeListener(store, pending, 0);
                    completable = com.bumptech.glide.d_2.n(new ActionCompletable(writer, 2)).doOnComplete(new ChangeMapper(store, 0));
                } else {
                    store.getClass();
                    ChangeListener writer = new ChangeListener(store, pending, 1);
                    completable = com.bumptech.glide.d_2.n(new ActionCompletable(writer, 2));
                }
                return completable;
            case 1:
                DocumentWrapper wrapper = (DocumentWrapper) value;
                SyncManager owner = this.manager;
                ChangeInfo store2 = owner.store;
                store2.getClass();
                ChangeWriter writer2 = new ChangeWriter(store2, wrapper, 1);
                Completable written = com.bumptech.glide.d_2.n(new ActionCompletable(writer2, 2));
                // saveDocument is called right away to build its stream, but andThenObservable
                // subscribes that stream only after the change-record write completes.
                return written.andThenObservable(owner.saveDocument(wrapper));
            default:
                return this.manager.loadDocument((DocumentWrapper) value);
        }
    }
}
