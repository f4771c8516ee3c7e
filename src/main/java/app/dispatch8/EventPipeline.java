/*
 * Routes three streams into one object shared with EventConsumer. Changes from the ChangeInfo go
 * through an ObservableDoOnEach to EventConsumer kind 0, Facebook state updates go to
 * EventConsumer kind 1, and the provider's subject goes to a MultiTypeCallback on the sink. The
 * ready and session fields are mutable and are read by EventConsumer on each ride event.
 */
package app.dispatch8;

import app.data2.MultiTypeCallback;
import app.message.Address2;
import app.sync.SubjectProvider;
import changes.ChangeInfo;
import app.state.FacebookState;
import app.operators.CompletableFromObservable;
import state.StateContainer;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventPipeline {
    /**
     * Read on each ride event; while true, events wait in pending instead of reaching the sink.
     */
    public boolean ready;
    public final ChangeInfo client;
    public final o40.a_2 sink;
    public final CopyOnWriteArrayList pending;
    public Address2 session;

    public EventPipeline(ChangeInfo client, o40.a_2 sink, SubjectProvider subjectProvider, FacebookState facebookState) {
        a60.d_2 disposables = new a60.d_2(1);
        // Set up before any subscription below, so an event delivered during subscribing finds the
        // list and the flag in place.
        this.pending = new CopyOnWriteArrayList();
        this.ready = false;
        this.client = client;
        this.sink = sink;
        app.streams.Stream2 changes = (app.streams.Stream2) client.changes;
        EventConsumer eventConsumer = new EventConsumer(this, 0);
        app.consumers.EmptyConsumer eachHandler = b60.f_2.d;
        changes.getClass();
        x50.Disposable changesTask = com.bumptech.glide.d_2.p(new operators.ObservableDoOnEach(changes, eventConsumer, eachHandler, b60.f_2.c)).C();
        w50.l updates = ((StateContainer) facebookState.state).holder.store.updates;
        EventConsumer updateConsumer = new EventConsumer(this, 1);
        app.errors.ErrorConsumer errorHandler = b60.f_2.e;
        updates.getClass();
        observers.CallbackObserver observer = new observers.CallbackObserver(updateConsumer, errorHandler);
        updates.c(observer);
        app.streams.Stream2 subject = subjectProvider.getSubject();
        MultiTypeCallback callback = new MultiTypeCallback(sink, 28);
        subject.getClass();
        x50.Disposable subjectTask = com.bumptech.glide.d_2.n(new CompletableFromObservable(subject, callback)).k();
        disposables.c(
                changesTask,
                observer,
                subjectTask);
    }
}
