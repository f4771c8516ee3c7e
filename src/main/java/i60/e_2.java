package i60;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import reactive.ActivityObservable;
import reactive.Completable;

/**
 * Work run for every value of a stream: each value goes through the function, and the completable
 * (or stream) it returns is awaited. Completes when the source and all that work have completed;
 * the first failure ends it. The kind is kept as given.
 */
public final class e_2 extends Completable {
    public final ActivityObservable source;
    public final Object function;
    public final int kind;

    public e_2(ActivityObservable source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        AtomicBoolean disposed = new AtomicBoolean();
        AtomicReference<x50.Disposable> subscription = new AtomicReference<>();
        observer.onSubscribe(io.reactivex.rxjava3.disposables.Disposable.fromRunnable(() -> {
            disposed.set(true);
            x50.Disposable current = subscription.getAndSet(null);
            if (current != null) {
                current.dispose();
            }
        }));
        if (disposed.get()) {
            return;
        }
        subscription.set(source.flatMap(value -> d60.Streams.of(Values.apply(function, value)))
                .subscribe(value -> { }, observer::onError, observer::onComplete));
        if (disposed.get()) {
            x50.Disposable current = subscription.getAndSet(null);
            if (current != null) {
                current.dispose();
            }
        }
    }

    /** Starts the work; a failure goes to the global error handler. */
    public final x50.Disposable k() {
        return subscribe(() -> { }, RxJavaPlugins::onError);
    }
}
