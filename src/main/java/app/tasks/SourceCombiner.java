/*
 * Subscribes three streams at construction and routes them to one SharedPrefs. The wrapper's state
 * stream is mapped by its FeatureFlagReader and goes to TaskDispatcher 11 along with this
 * combiner. Address2 values from the extra stream go to SourceMapper kind 0. Each emission of the
 * SubjectProvider's subject triggers SourceMapper kind 1.
 */
package app.tasks;

import app.account.sync.SharedPrefs;
import app.dispatch2.TaskDispatcher;
import app.holder4.MultiTypeWrapper;
import app.sync.SubjectProvider;
import app.threeds.FeatureFlagReader;
import app.reactive.DisposableBag;
import x50.Disposable;
import operators.ObservableSource;
import operators.Transform;
import reactive.ActivityObservable;
import app.streams.Stream2;

public final class SourceCombiner {
    public final SharedPrefs source;

    public SourceCombiner(MultiTypeWrapper providers, SharedPrefs authenticator, SubjectProvider subjectProvider) {
        DisposableBag combiner = new DisposableBag(1);
        this.source = authenticator;
        // The wrapper's state, target and extra slots must hold a Stream2, a FeatureFlagReader and
        // a Stream2, or these casts fail at construction.
        Stream2 stream2 = (Stream2) providers.getState();
        FeatureFlagReader featureFlagReader = (FeatureFlagReader) providers.getTarget();
        stream2.getClass();
        ActivityObservable p = com.bumptech.glide.d_2.p(new Transform(stream2, featureFlagReader, 3));
        // The source field is assigned before this is passed to the dispatcher, so a value
        // delivered during subscribe already sees it.
        TaskDispatcher taskDispatcher = new TaskDispatcher(this, 11);
        p.getClass();
        Disposable k = com.bumptech.glide.d_2.n(new ObservableSource(p, taskDispatcher)).subscribe();
        Stream2 stream22 = (Stream2) providers.getExtra();
        authenticator.getClass();
        SourceMapper sourceMapper = new SourceMapper(authenticator, 0);
        stream22.getClass();
        Disposable k2 = com.bumptech.glide.d_2.n(new ObservableSource(stream22, sourceMapper)).subscribe();
        Stream2 subject = subjectProvider.getSubject();
        SourceMapper sourceMapper2 = new SourceMapper(authenticator, 1);
        subject.getClass();
        // All three Disposables are gathered in a bag that is held only in a local variable.
        combiner.addAll(k, k2, com.bumptech.glide.d_2.n(new ObservableSource(subject, sourceMapper2)).subscribe());
    }
}
