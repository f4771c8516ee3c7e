/*
 * Wires a BaseHost's state and address streams and a shared subject to one Binder at construction.
 * State values go to TaskDispatcher 12 along with this combiner. Address values go to
 * NetworkMapper kind 0, and each emission of the subject triggers NetworkMapper kind 1. All three
 * subscriptions start at once and are collected in a DisposableBag held only in a local variable.
 */
package app.tasks;

import app.callbacks.BaseHost;
import app.callbacks.Binder;
import app.dispatch2.TaskDispatcher;
import app.sync.SubjectProvider;
import app.reactive.DisposableBag;
import x50.Disposable;
import operators.ObservableSource;
import app.streams.Stream2;

public final class StreamCombiner {
    public final Binder source;
    public final BaseHost config;

    public StreamCombiner(BaseHost state, Binder networkMonitor, SubjectProvider subjectProvider) {
        DisposableBag combiner = new DisposableBag(1);
        this.source = networkMonitor;
        this.config = state;
        // The casts require the host's stateSubject and addressSubject to be Stream2 instances.
        Stream2 stream2 = (Stream2) state.stateSubject;
        // Both fields are assigned before this is handed to the dispatcher, so a value delivered
        // during subscribe already sees them.
        TaskDispatcher taskDispatcher = new TaskDispatcher(this, 12);
        stream2.getClass();
        Disposable k = com.bumptech.glide.d_2.n(new ObservableSource(stream2, taskDispatcher)).subscribe();
        Stream2 stream22 = (Stream2) state.addressSubject;
        networkMonitor.getClass();
        NetworkMapper networkMapper = new NetworkMapper(networkMonitor, 0);
        stream22.getClass();
        Disposable k2 = com.bumptech.glide.d_2.n(new ObservableSource(stream22, networkMapper)).subscribe();
        Stream2 subject = subjectProvider.getSubject();
        NetworkMapper networkMapper2 = new NetworkMapper(networkMonitor, 1);
        subject.getClass();
        combiner.addAll(k, k2, com.bumptech.glide.d_2.n(new ObservableSource(subject, networkMapper2)).subscribe());
    }
}
