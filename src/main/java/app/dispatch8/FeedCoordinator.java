/*
 * Feeds a MonthIndex from a StateHolder. Pairs from the holder's listeners stream go straight to a
 * ListMapper of kind 0. Items from the holder's hub are first regrouped through an EntryGrouper
 * and then go to kind 1. The reset subject goes to kind 2, which clears the index's entries.
 */
package app.dispatch8;

import app.account.sync.StateHolder;

import app.grouping.EntryGrouper;

import app.mapper.BoundFunction;

import reactive.ActivityObservable;

import app.reactive.DisposableBag;

import operators.ObservableSource;

import operators.Transform;

import app.streams.Stream2;

import x50.Disposable;

import app.sync.SubjectProvider;

import cache.MonthIndex;

public final class FeedCoordinator {

    public final MonthIndex store;

    public final StateHolder config;

    public FeedCoordinator(StateHolder config, MonthIndex store, SubjectProvider subjects) {
        DisposableBag binding = new DisposableBag(1);
        this.store = store;
        this.config = config;

        final Stream2 stream1 = config.listeners;
        final ListMapper onAdded = new ListMapper(store, 0);
        final Disposable task = com.bumptech.glide.d_2.n(new ObservableSource(stream1, onAdded)).subscribe();

        // A new EntryGrouper is made for each coordinator. Its output, not the raw hub items,
        // reaches ListMapper kind 1, which casts each item to a Pair of an id and a list.
        final EntryGrouper grouper = new EntryGrouper();
        // The hub is dereferenced here, so a StateHolder with a null hub makes construction throw
        // NullPointerException after the first subscription is already made.
        final Stream2 stream2 = config.hub.listeners;
        final BoundFunction toEntries = new BoundFunction(grouper, 15);
        final ActivityObservable stream3 = com.bumptech.glide.d_2.p(new Transform(stream2, toEntries, 3));
        final ListMapper onGrouped = new ListMapper(store, 1);
        final Disposable task1 = com.bumptech.glide.d_2.n(new ObservableSource(stream3, onGrouped)).subscribe();

        final Stream2 stream4 = subjects.getSubject();
        final ListMapper onReset = new ListMapper(store, 2);

        binding.addAll(
                task,
                task1,
                com.bumptech.glide.d_2.n(new ObservableSource(stream4, onReset)).subscribe()
        );
    }
}
