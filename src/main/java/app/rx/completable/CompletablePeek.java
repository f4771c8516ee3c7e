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
                accept(onSubscribe, d);
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                try {
                    run(onComplete);
                } catch (Throwable e) {
                    observer.onError(e);
                    run(afterTerminate);
                    return;
                }
                observer.onComplete();
                run(afterTerminate);
            }

            @Override
            public void onError(Throwable error) {
                accept(onError, error);
                observer.onError(error);
                run(afterTerminate);
            }
        });
    }

    /** The callers' callbacks are Java's or Rx's (the presenters hand both): each is called as what it is. */
    private static void accept(Object consumer, Object value) {
        if (consumer instanceof io.reactivex.rxjava3.functions.Consumer) {
            try {
                ((io.reactivex.rxjava3.functions.Consumer<Object>) consumer).accept(value);
            } catch (Throwable error) {
                throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(error);
            }
        } else {
            ((Consumer<Object>) consumer).accept(value);
        }
    }

    private static void run(Object action) {
        if (action instanceof io.reactivex.rxjava3.functions.Action) {
            try {
                ((io.reactivex.rxjava3.functions.Action) action).run();
            } catch (Throwable error) {
                throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(error);
            }
        } else {
            ((Action) action).run();
        }
    }
}
