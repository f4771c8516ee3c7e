package singles;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import maybeops.Handlers;
import reactive.Single;

/**
 * The source Single with a clean-up step run once when it ends: after its value or error is passed on,
 * or when the subscription is disposed first. The kind is kept as given.
 */
public final class SingleTermination extends Single<Object> {
    public final Single<?> source;
    public final Object cleanup;
    public final int kind;

    public SingleTermination(Single<?> source, Object cleanup, int kind) {
        this.source = source;
        this.cleanup = cleanup;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Runnable action = Handlers.runnableOrNull(cleanup);
        AtomicBoolean ran = new AtomicBoolean();
        Runnable once = () -> {
            if (action != null && ran.compareAndSet(false, true)) {
                try {
                    action.run();
                } catch (Throwable e) {
                    com.bumptech.glide.d_2.r(e);
                }
            }
        };
        source.subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(Disposable.fromAction(() -> {
                    d.dispose();
                    once.run();
                }));
            }

            @Override
            public void onSuccess(Object value) {
                observer.onSuccess(value);
                once.run();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
                once.run();
            }
        });
    }
}
