/*
 * Keeps an ItemStore fed from the EventHub's listeners stream through ArrayHolder kind 0 and from
 * the provider's subject through kind 1, and offers the store's items through its updates stream.
 */
package app.dispatch8;

import app.account.sync.EventHub;
import app.function.ItemStore;
import app.sync.SubjectProvider;
import app.operators.CompletableFromObservable;

import java.util.Objects;

public final class ItemCache {
    public final EventHub source;
    public final ItemStore values;

    public ItemCache(EventHub source, ItemStore values, SubjectProvider subjectProvider) {
        a60.d_2 disposables = new a60.d_2(1);
        this.source = source;
        this.values = values;
        app.streams.Stream2 events = source.listeners;
        // Fails with NullPointerException before any subscription when the store is null.
        Objects.requireNonNull(values);
        ArrayHolder holder = new ArrayHolder(values, 0);
        events.getClass();
        x50.Disposable eventsTask = com.bumptech.glide.d_2.n(new CompletableFromObservable(events, holder)).k();
        app.streams.Stream2 subject = subjectProvider.getSubject();
        ArrayHolder holder2 = new ArrayHolder(values, 1);
        subject.getClass();
        disposables.c(
                eventsTask,
                com.bumptech.glide.d_2.n(new CompletableFromObservable(subject, holder2)).k());
    }

    public w50.l getValues() {
        ItemStore values = this.values;
        // The items' values are read when getValues is called and passed to updates.B.
        return values.updates.B(values.items.values());
    }
}
