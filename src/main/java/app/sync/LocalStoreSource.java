/*
 * Exposes a LocalStore as a StoreSource and keeps it filled from two streams set up in the
 * constructor. Each emission of the session's sessionReady subject is mapped through the session,
 * moved to the IO scheduler, mapped by IndexedFunction 16 and saved into the store as a list. Each
 * emission of the provider's subject clears the store's loading flag. Reads come straight from the
 * store's cache.
 */
package app.sync;

import app.storage.LocalStore;

import reactive.ActivityObservable;
import app.reactive.DisposableBag;
import subjects.ValueSubject;
import app.rx.RxSchedulers;
import app.rx.observers.ConsumerObserver;
import operators.Transform;

import app.api.CompanyDocument;

import app.di.ServiceComponent;
import app.messages.SessionController;

import app.transition.ActionMapper;

import app.stores.StoreSource;

import app.util.fn.IndexedFunction;

import app.errors.ErrorConsumer;

import java.util.Optional;

public final class LocalStoreSource implements StoreSource {
    public final LocalStore store;

    public LocalStoreSource(ServiceComponent holder, SubjectProvider app, LocalStore store) {
        DisposableBag bag = new DisposableBag(1);
        this.store = store;
        SessionController session = holder.holder.session;
        ValueSubject current = session.sessionReady;
        ActionMapper sessionMapper = new ActionMapper(session, 0);
        current.getClass();
        // observeOn moves the following mapping and the saveAll call onto the RxSchedulers.IO
        // scheduler instead of the emitting thread.
        ActivityObservable ready = com.bumptech.glide.d_2.p(new Transform(current, sessionMapper, 3)).observeOn(RxSchedulers.IO);
        IndexedFunction listMapper = new IndexedFunction(16);
        ready.getClass();
        ActivityObservable wrap = com.bumptech.glide.d_2.p(new Transform(ready, listMapper, 3));
        ListConsumer listConsumer = new ListConsumer(store, 0);
        ErrorConsumer e = RxSchedulers.errorConsumer;
        // Errors from either subscription are passed to the shared RxSchedulers.errorConsumer.
        ConsumerObserver saved = new ConsumerObserver(listConsumer, e);
        wrap.subscribe(saved);
        ActivityObservable fromStream = app.getSubject();
        ListConsumer local = new ListConsumer(store, 1);
        ConsumerObserver cleared = new ConsumerObserver(local, e);
        fromStream.subscribe(cleared);
        bag.addAll(saved, cleared);
    }

    @Override
    public final ActivityObservable observeAll() {
        LocalStore store = this.store;
        return store.source.fromIterable(store.cache.values());
    }

    @Override
    public final CompanyDocument findById(String id) {
        return (CompanyDocument) this.store.cache.get(id);
    }

    @Override
    public final Optional current() {
        return this.store.current();
    }

    /** The account's documents as the session last delivered them (the profile's documents entry lists them). */
    public final Optional getPendingDocuments() {
        // Returns exactly what current() returns.
        return current();
    }
}
