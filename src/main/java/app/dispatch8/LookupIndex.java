/*
 * Keeps an AccountStore in step with a SessionModule and reads accounts back by id. Profile
 * updates map through TransformMapper kind 0, payment updates through kind 1, and the reset
 * subject through kind 2. All three act on the same store whose accounts map lookup reads.
 */
package app.dispatch8;

import app.account.model.FawryAccountMessage;

import app.account.sync.SessionModule;

import app.function.AccountStore;

import app.message.Address2;

import reactive.Observable;

import app.reactive.DisposableBag;

import operators.ObservableSource;

import app.streams.Stream2;

import x50.Disposable;

import app.services.ServiceModule;

import app.sync.SubjectProvider;

public final class LookupIndex {

    public final AccountStore store;

    public LookupIndex(ServiceModule config, AccountStore store, SubjectProvider subjects) {
        DisposableBag binding = new DisposableBag(1);
        this.store = store;

        // The ServiceModule must be a SessionModule, otherwise construction throws
        // ClassCastException before any subscription is made.
        final SessionModule module = (SessionModule) config;
        final Stream2 stream1 = module.profileUpdated;
        final TransformMapper onUpdate = new TransformMapper(store, 0);
        final Disposable task = com.bumptech.glide.d_2.n(new ObservableSource(stream1, onUpdate)).subscribe();

        final Stream2 stream2 = module.paymentUpdated;
        final TransformMapper onRemoved = new TransformMapper(store, 1);
        final Disposable task1 = com.bumptech.glide.d_2.n(new ObservableSource(stream2, onRemoved)).subscribe();

        final Stream2 stream3 = subjects.getSubject();
        final TransformMapper onReset = new TransformMapper(store, 2);

        binding.addAll(
                task,
                task1,
                com.bumptech.glide.d_2.n(new ObservableSource(stream3, onReset)).subscribe()
        );
    }

    public Observable lookup(Address2 id) {
        // A missing id gives null, which is passed on to fromNullable. A stored value of another
        // type throws ClassCastException here.
        final FawryAccountMessage message = (FawryAccountMessage) this.store.accounts.get(id);
        return Observable.fromNullable(message);
    }
}
