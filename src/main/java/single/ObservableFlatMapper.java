package single;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Single;

/**
 * One step on a Single, picked by kind: 2 runs the action once after the Single succeeds, fails or
 * is disposed, whichever comes first (the value or error passes on unchanged); any other kind maps
 * the value with the function, and a returned Single's outcome is emitted instead.
 */
public final class ObservableFlatMapper extends Single<Object> {
    public final Single<?> source;
    public final Object action;
    public final int kind;

    public ObservableFlatMapper(Single<?> source, Object action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void subscribeActual(SingleObserver observer) {
        if (kind != 2) {
            source.map(value -> ObservableFilter.apply(action, value))
                    .flatMap(mapped -> mapped instanceof Single ? (Single<?>) mapped : Single.just(mapped))
                    .subscribe(observer);
            return;
        }
        AtomicBoolean ran = new AtomicBoolean();
        Runnable once = () -> {
            if (ran.compareAndSet(false, true)) {
                ((Runnable) action).run();
            }
        };
        source.subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(Disposable.fromAction(() -> {
                    disposable.dispose();
                    once.run();
                }));
            }

            @Override
            public void onSuccess(Object value) {
                observer.onSuccess(value);
                once.run();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
                once.run();
            }
        });
    }
}
