/*
 * Wraps the source's observer and runs the callbacks through Steps before passing each signal on.
 * A callback that throws turns the signal into an error to the downstream.
 */
package app.completables;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;

/**
 * Tells callbacks about the life of the source: onSubscribe gets the subscription, onError the
 * error, onComplete runs on completion and onTerminate after either end.
 */
public final class LifecycleCompletable extends Completable {
    public final Completable source;
    public final Object onSubscribe;
    public final Object onError;
    public final Object onComplete;
    public final Object onTerminate;

    public LifecycleCompletable(Completable source, Object onSubscribe, Object onError, Object onComplete, Object onTerminate) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onTerminate = onTerminate;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                try {
                    // If this callback throws, the source subscription is disposed and the
                    // downstream receives an already-disposed disposable followed by the
                    // callback's error.
                    Steps.accept(onSubscribe, disposable);
                } catch (Throwable error) {
                    disposable.dispose();
                    observer.onSubscribe(Disposable.disposed());
                    observer.onError(error);
                    return;
                }
                observer.onSubscribe(disposable);
            }

            @Override
            public void onComplete() {
                try {
                    // onComplete runs before onTerminate. If it throws, onTerminate is skipped and
                    // the downstream gets the throw in place of completion.
                    Steps.run(onComplete);
                    Steps.run(onTerminate);
                } catch (Throwable error) {
                    observer.onError(error);
                    return;
                }
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                try {
                    // This reads the outer class's error callback, not the observer method of the
                    // same name.
                    Steps.accept(LifecycleCompletable.this.onError, error);
                    Steps.run(onTerminate);
                } catch (Throwable inner) {
                    // The callback's failure is reported, with the source's error attached as
                    // suppressed so neither is lost.
                    inner.addSuppressed(error);
                    observer.onError(inner);
                    return;
                }
                observer.onError(error);
            }
        });
    }
}
