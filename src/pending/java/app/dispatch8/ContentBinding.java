package app.dispatch8;

import app.function.DriverEventStore;

import app.notify.NotificationChannel2;

import app.rx.disposables.DisposableGroup;

import app.rx.observable.ObservableSource;

import app.rx.streams.Stream2;

import app.rx.tasks.Task2;

import app.sync.SubjectProvider;

/**
 * Keeps the DriverEventStore in step with the notification channel's events and removals, and with
 * the reset subject.
 */
public final class ContentBinding {

    public final DriverEventStore source;

    public ContentBinding(DriverEventStore source, NotificationChannel2 monitor, SubjectProvider subjects) {
        DisposableGroup binding = new DisposableGroup(1);
        this.source = source;

        // The casts require events and removals to be Stream2 values, otherwise construction
        // throws ClassCastException.
        final Stream2 stream1 = (Stream2) monitor.events;
        final EntityMapper onEvent = new EntityMapper(source, 0);
        final Task2 task = com.bumptech.glide.d_2.n(new ObservableSource(stream1, onEvent)).subscribe();

        final Stream2 stream2 = (Stream2) monitor.removals;
        final EntityMapper onRemoved = new EntityMapper(source, 1);
        final Task2 task1 = com.bumptech.glide.d_2.n(new ObservableSource(stream2, onRemoved)).subscribe();

        final Stream2 stream3 = subjects.getSubject();
        final EntityMapper onReset = new EntityMapper(source, 2);

        binding.addAll(
                task,
                task1,
                com.bumptech.glide.d_2.n(new ObservableSource(stream3, onReset)).subscribe()
        );
    }
}
