/*
 * Coordinates saving company documents through a ChangeInfo change store and the AppComponent's
 * fetch call. The constructor subscribes three streams and keeps the subscriptions in
 * compositeDisposable. Action lists go to ListSaveMapper 0, incoming documents go to HandleMapper
 * 0, and provider-subject signals go to ListSaveMapper's other kind. saveHandle and loadDocument
 * both end in saveDocument. saveDocument writes and reads the change record, sends an edited copy,
 * and on failure lets DocumentSaveMapper 0 log the error and redo the change record.
 */
package app.sync;

import app.change.ChangeInfo;

import app.data.DocumentWrapper;

import app.api.CompanyDocument;

import app.di.AppComponent;

import reactive.Completable;
import reactive.Observable;
import reactive.Single;
import app.streams.Stream2;
import subjects.ValueSubject;
import app.reactive.DisposableBag;
import completables.ActionCompletable;
import x50.Disposable;
import app.reactive.ops.ObservableCompose;
import maybe.ObservableMap;
import app.reactive.ops.ObservableOnError;
import app.reactive.ops.ObservableSupplier;
import app.reactive.ops.SingleFilter;
import operators.ObservableSource;
import app.rx.RxSchedulers;

import app.errors.ErrorHandler;

import logging.Logger2;

import app.storage.ChangeReader;
import app.storage.ChangeWriter;

import app.tasks.TaskDispatcher;

import app.util.ConstantFunction;
import app.util.fn.IndexedFunction;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class SyncManager {
    public final Logger2 logger = Logger2.forClass(SyncManager.class);
    public final DisposableBag compositeDisposable;
    public final AppComponent component;
    public final ChangeInfo store;

    public SyncManager(AppComponent component, ChangeInfo store, SubjectProvider provider) {
        this.compositeDisposable = new DisposableBag(1);
        this.component = component;
        this.store = store;

        ValueSubject actions = component.holder.inner.actions;
        ListSaveMapper g = new ListSaveMapper(store, 0);
        Disposable t = com.bumptech.glide.d_2.n(new ObservableSource(actions, g)).toTask();

        Stream2 events = component.holder.inner.events;
        HandleMapper f2 = new HandleMapper(this, 0);
        Disposable t2 = com.bumptech.glide.d_2.n(new ObservableSource(events, f2)).toTask();

        Stream2 subject = provider.getSubject();
        ListSaveMapper g2 = new ListSaveMapper(store, 1);
        Disposable t3 = com.bumptech.glide.d_2.n(new ObservableSource(subject, g2)).toTask();
        this.compositeDisposable.addAll(t, t2, t3);
    }

    /**
     * Collects documents that are not processing and that differ from their stored state in one of
     * two ways. Either the wrapper is selected and its pattern does not equal the current expiry
     * date, or it has a timestamp set that differs from getCreatedAt(). For example, a selected
     * wrapper whose pattern equals its expiry date and whose timestamp is null is left out.
     */
    public final ArrayList getPendingDocuments() {
        ChangeInfo changeInfo = this.store;
        changeInfo.getClass();
        ArrayList pending = new ArrayList<DocumentWrapper>();
        // changesById is cast to LinkedHashMap, so the result keeps the map's insertion order, and
        // any other map type throws ClassCastException.
        for (DocumentWrapper doc : (Collection<DocumentWrapper>) ((LinkedHashMap) changeInfo.changesById).values()) {
            if (!doc.processing && (doc.selected && !Objects.equals(doc.document.expiryDate, doc.pattern) ||
                    (doc.timestamp != null &&
                            !Objects.equals(doc.getCreatedAt(), doc.timestamp)))) {
                pending.add(doc);
            }
        }
        return pending;
    }

    /**
     * Starts a background save for a handle. It builds a stream from a supplier over the store and
     * the handle's id, and defaultIfEmpty supplies a new DocumentWrapper around the handle when
     * that stream is empty. ConstantFunction 1 applies the time, and HandleMapper 1 then records
     * the change and saves.
     */
    public final void saveHandle(CompanyDocument handle, String time) {
        String id = handle.id;
        ChangeInfo store = this.store;
        store.getClass();
        com.google.firebase.messaging.h_2 lookup = new com.google.firebase.messaging.h_2(14, store, id);
        Single s = com.bumptech.glide.d_2.o(new ObservableSupplier(lookup)).defaultIfEmpty(new DocumentWrapper(handle));
        ConstantFunction func = new ConstantFunction(time, 1);
        Single b2 = com.bumptech.glide.d_2.q(new SingleFilter(s, func, 1));
        HandleMapper call = new HandleMapper(this, 1);
        // Each call adds one more subscription to compositeDisposable.
        Disposable subscription = com.bumptech.glide.d_2.o(new ObservableCompose(b2, call, 1)).toTask();
        this.compositeDisposable.add(subscription);
    }

    public final Observable loadDocument(DocumentWrapper doc) {
        String id = doc.document.id;
        ChangeInfo store = this.store;
        store.getClass();
        com.google.firebase.messaging.h_2 handler = new com.google.firebase.messaging.h_2(14, store, id);
        Observable stored = com.bumptech.glide.d_2.o(new ObservableSupplier(handler));
        IndexedFunction fallback = new IndexedFunction(3);
        // The two error fallbacks run in order, IndexedFunction 3 first and then 4, so the second
        // only sees errors that the first lets through.
        Observable all = com.bumptech.glide.d_2.o(new ObservableOnError(stored, fallback, 0));
        IndexedFunction fallback1 = new IndexedFunction(4);
        Observable match = com.bumptech.glide.d_2.o(new ObservableOnError(all, fallback1, 0));
        DocumentSaveMapper call = new DocumentSaveMapper(this, doc, 1);
        // DocumentSaveMapper 1 ignores the wrapper found in the store and saves doc, the argument
        // passed in.
        return com.bumptech.glide.d_2.o(new ObservableMap(match, call, 0));
    }

    public final Observable saveDocument(DocumentWrapper doc) {
        // Edits go into the object returned by copy(), and that object, not doc.document, is what
        // gets sent.
        CompanyDocument copy = doc.document.copy();
        // A selected wrapper replaces the expiry date with its pattern, parsed by
        // CollectionUtils.parseDate.
        if (doc.selected) {
            copy.expiryDate = CollectionUtils.parseDate(doc.pattern);
        }
        // The timestamp is carried over only when the document allows editing it and the wrapper
        // has one set.
        if (doc.document.timestampEditable) {
            Long timestamp = doc.timestamp;
            if (timestamp != null) {
                copy.timestamp = Long.valueOf(timestamp.longValue());
            }
        }
        ChangeInfo store = this.store;
        store.getClass();
        ChangeWriter writer = new ChangeWriter(store, doc, 1);
        Completable b2 = com.bumptech.glide.d_2.n(new ActionCompletable(writer, 2));
        ChangeReader reader = new ChangeReader(store, doc, true);
        // The change record is written with ChangeWriter 1 and then read back with flag true
        // before the request goes out.
        Completable concated = b2.andThen(com.bumptech.glide.d_2.n(new ActionCompletable(reader, 2)));
        Single single = this.component.holder.inner.fetch(copy);
        TaskDispatcher dispatcher = new TaskDispatcher(this, doc, copy, 3);
        Observable flow1 = com.bumptech.glide.d_2.o(new ObservableCompose(single, dispatcher, 1));
        // fetch(copy) is called immediately to build its Single, but andThenObservable subscribes
        // the request flow only after both change-record steps complete.
        Observable flow2 = concated.andThenObservable(flow1);
        // Errors from any earlier step reach DocumentSaveMapper 0 through ObservableMap mode 2,
        // which logs them and reruns the change record with reader flag false.
        DocumentSaveMapper errorMapper = new DocumentSaveMapper(this, doc, 0);
        Observable fromMapper = com.bumptech.glide.d_2.o(new ObservableMap(flow2, errorMapper, 2));
        ErrorHandler f = RxSchedulers.errorHandler;
        // Errors still left after that go to RxSchedulers.errorHandler, the same final step
        // ItemFetcher uses.
        Observable catchErrors = com.bumptech.glide.d_2.o(new ObservableOnError(fromMapper, f, 1));
        return catchErrors;
    }
}
