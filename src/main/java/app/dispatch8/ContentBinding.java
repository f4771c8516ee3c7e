/*
 * Subscribes three mapped streams at construction: channel events, channel removals and the reset
 * subject. Each passes through an EntityMapper of kind 0, 1 or 2 respectively, which turns every
 * item into an action on the shared ItemStore.
 */
package app.dispatch8;

import app.function.ItemStore;

import app.notify.NotificationChannel2;

import app.reactive.DisposableBag;

import operators.ObservableSource;

import app.streams.Stream2;

import x50.Disposable;

import app.sync.SubjectProvider;

/**
 * Keeps the ItemStore in step with the notification channel's events and removals, and with
 * the reset subject.
 */
public final class ContentBinding {

    public final ItemStore source;

    public ContentBinding(ItemStore source, NotificationChannel2 monitor, SubjectProvider subjects) {
        DisposableBag binding = new DisposableBag(1);
        this.source = source;

        // The events field is cast to Stream2, so a channel whose events field holds another type
        // makes construction fail with ClassCastException.
        final Stream2 stream1 = (Stream2) monitor.events;
        final EntityMapper onEvent = new EntityMapper(source, 0);
        final Disposable task = com.bumptech.glide.d_2.n(new ObservableSource(stream1, onEvent)).subscribe();

        final Stream2 stream2 = (Stream2) monitor.removals;
        final EntityMapper onRemoved = new EntityMapper(source, 1);
        final Disposable task1 = com.bumptech.glide.d_2.n(new ObservableSource(stream2, onRemoved)).subscribe();

        final Stream2 stream3 = subjects.getSubject();
        final EntityMapper onReset = new EntityMapper(source, 2);

        // The subscriptions are made in the order events, removals, reset, and the reset one is
        // subscribed inside the addAll argument list.
        binding.addAll(
                task,
                task1,
                com.bumptech.glide.d_2.n(new ObservableSource(stream3, onReset)).subscribe()
        );
    }
}
