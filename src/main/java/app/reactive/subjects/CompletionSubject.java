/*
 * A hot completable whose ending is set once through its observer methods. Observers that
 * subscribe before the end wait in a list guarded by the subject's lock; finish takes them out
 * under that lock, and they are called after it is released. The first of onComplete or onError
 * wins, and later ones find done set and notify no one.
 */
package app.reactive.subjects;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A Completable that code ends by calling onComplete or onError. Observers that come later get
 * the same ending at once; until then they wait.
 */
public final class CompletionSubject extends reactive.Completable implements CompletableObserver {
    private final List<CompletableObserver> waiting = new ArrayList<>();
    private boolean done;
    private Throwable error;

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        boolean finished;
        Throwable failure;
        Link link = new Link(observer);
        // onSubscribe runs before the lock so the observer can dispose at once; it is then neither
        // queued nor told.
        observer.onSubscribe(link);
        synchronized (this) {
            finished = done;
            failure = error;
            if (!finished && !link.isDisposed()) {
                waiting.add(observer);
            }
        }
        // Signalled outside the lock, from the snapshot taken inside it.
        if (finished && !link.isDisposed()) {
            if (failure != null) {
                observer.onError(failure);
            } else {
                observer.onComplete();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        synchronized (this) {
            // Before the end the given disposable is not kept; after it the upstream is cancelled.
            if (!done) {
                return;
            }
        }
        disposable.dispose();
    }

    @Override
    public void onComplete() {
        for (CompletableObserver observer : finish(null)) {
            observer.onComplete();
        }
    }

    @Override
    public void onError(Throwable failure) {
        for (CompletableObserver observer : finish(failure)) {
            observer.onError(failure);
        }
    }

    public synchronized boolean hasComplete() {
        // False both before the end and after an error.
        return done && error == null;
    }

    private synchronized List<CompletableObserver> finish(Throwable failure) {
        if (done) {
            return new ArrayList<>();
        }
        done = true;
        error = failure;
        List<CompletableObserver> observers = new ArrayList<>(waiting);
        waiting.clear();
        return observers;
    }

    /** One observer's subscription; disposing it stops that observer from being told. */
    private final class Link implements x50.Disposable {
        private final CompletableObserver observer;
        private volatile boolean disposed;

        Link(CompletableObserver observer) {
            this.observer = observer;
        }

        @Override
        public void dispose() {
            disposed = true;
            synchronized (CompletionSubject.this) {
                // Removed under the subject's lock, so a finish that runs after this cannot hand
                // the observer out.
                waiting.remove(observer);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
