/*
 * Keeps a RideStore in step with a SessionModule and serves lookups from it. The constructor
 * subscribes settings updates, payment updates and the reset subject. It maps each through a
 * RideMapper of kind 0, 1 or 2 acting on the same store, and lookup reads the rides field of that
 * store.
 */
package app.dispatch8;

import java.util.Map;

import app.account.sync.SessionModule;

import app.function.RideStore;

import app.message.Address2;

import reactive.Observable;

import app.reactive.DisposableBag;

import operators.ObservableSource;

import app.streams.Stream2;

import x50.Disposable;

import app.services.ServiceModule;

import app.sync.SubjectProvider;

import app.ride.RideFragment;

public final class ContentIndex {

    public final RideStore index;

    public ContentIndex(ServiceModule stateLoader, RideStore index, SubjectProvider subjects) {
        DisposableBag binding = new DisposableBag(1);
        this.index = index;

        // The source must be a SessionModule; any other ServiceModule throws ClassCastException
        // here.
        final SessionModule module = (SessionModule) stateLoader;
        final Stream2 stream1 = module.settingsUpdated;
        final RideMapper onUpdate = new RideMapper(index, 0);
        final Disposable task = com.bumptech.glide.d_2.n(new ObservableSource(stream1, onUpdate)).subscribe();

        final Stream2 stream2 = module.paymentUpdated;
        // Payment updates go to kind 1, the branch held in the onRemoved variable.
        final RideMapper onRemoved = new RideMapper(index, 1);
        final Disposable task1 = com.bumptech.glide.d_2.n(new ObservableSource(stream2, onRemoved)).subscribe();

        final Stream2 stream3 = subjects.getSubject();
        final RideMapper onReset = new RideMapper(index, 2);

        binding.addAll(
                task,
                task1,
                com.bumptech.glide.d_2.n(new ObservableSource(stream3, onReset)).subscribe()
        );
    }

    public Observable lookup(final Address2 id) {
         // The rides field maps an id to an inner map. A missing id gives null and so no fragment.
         // An existing inner map yields whichever value its iterator returns first, and an empty
         // inner map makes next() throw NoSuchElementException.
         final Map rideFragmentMap = (Map) this.index.rides.get(id);
         final RideFragment fragment = rideFragmentMap == null ? null : (RideFragment) rideFragmentMap.values().iterator().next();

        return Observable.fromNullable(fragment);
    }
}
