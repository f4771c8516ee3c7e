/*
 * Maps a value to a reactive result for one document, with the behavior chosen by kind. Kind 0 is
 * the error step of SyncManager.saveDocument: it logs the error and returns an observable that
 * first writes and then reads the document's change record. Any other kind starts
 * SyncManager.saveDocument for the stored document, which is how loadDocument uses it.
 */
package app.sync;

import app.data.DocumentWrapper;

import app.change.ChangeInfo;

import reactive.Completable;
import completables.ActionCompletable;
import app.reactive.ops.CompletableObservable;
import app.reactive.ops.ObservableDefer;
import functions.Callback;

import app.storage.ChangeReader;
import app.storage.ChangeWriter;

public final class DocumentSaveMapper implements Callback {
    public final int kind;
    public final SyncManager manager;
    public final DocumentWrapper document;

    public DocumentSaveMapper(SyncManager manager, DocumentWrapper document, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.document = document;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException unless the incoming value is a Throwable, so
                // this case only fits an error-mapping step.
                Throwable error = Throwable.class.cast(value);
                SyncManager manager = this.manager;
                manager.logger.error("Error on saving document.", error);
                ChangeInfo store = manager.store;
                store.getClass();
                DocumentWrapper document = this.document;
                // This is the same writer-then-reader pair that saveDocument runs before its
                // request. The only difference is the reader flag, which is false here and true
                // there.
                ChangeWriter writer = new ChangeWriter(store, document, 1);
                Completable written = com.bumptech.glide.d_2.n(new ActionCompletable(writer, 2));
                ChangeReader reader = new ChangeReader(store, document, false);
                Completable combined = written.andThen(com.bumptech.glide.d_2.n(new ActionCompletable(reader, 2)));
                // A combined completable that is already a CompletableObservable is converted
                // directly; otherwise it is wrapped in ObservableDefer before it is returned.
                return combined instanceof CompletableObservable ? ((CompletableObservable) combined).toObservable() : com.bumptech.glide.d_2.o(new ObservableDefer(combined, 4));
            default:
                // The document delivered by the stream is cast but not used. The save runs for the
                // document held in this mapper.
                DocumentWrapper doc = DocumentWrapper.class.cast(value);
                return this.manager.saveDocument(this.document);
        }
    }

}
