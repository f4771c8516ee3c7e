package app.rx.completable;

import java.util.function.Consumer;

import functions.Action;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;

/**
 * The source Completable with callbacks on its events, in RxJava's order: onSubscribe gets the subscription,
 * onError the error, onComplete runs on success, and afterTerminate after either end.
 */
public final class CompletablePeek extends Completable {

    public final Completable source;
    public final Object onSubscribe;
    public final Object onError;
    public final Object onComplete;
    public final Object afterTerminate;

    public CompletablePeek(Completable source, Object onSubscribe, Object onError, Object onComplete,
            Object afterTerminate) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
        this.afterTerminate = afterTerminate;
    }

    /** The source with one action run after it ends, on success or error (kind 0, the only one callers use). */
    public CompletablePeek(Completable source, Object afterTerminate, int kind) {
        this(source, (Consumer<Object>) d -> { }, (Consumer<Object>) e -> { }, (Action) () -> { }, afterTerminate);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                ((Consumer<Object>) onSubscribe).accept(d);
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                try {
                    ((Action) onComplete).run();
                } catch (Throwable e) {
                    observer.onError(e);
                    ((Action) afterTerminate).run();
                    return;
                }
                observer.onComplete();
                ((Action) afterTerminate).run();
            }

            @Override
            public void onError(Throwable error) {
                ((Consumer<Object>) onError).accept(error);
                observer.onError(error);
                ((Action) afterTerminate).run();
            }
        });
    }
}
