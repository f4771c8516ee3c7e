package app.singles;

import java.util.function.Function;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/**
 * One step on a Single, chosen by kind: 0 maps the value to another Single and emits its outcome (flat-map),
 * 1 maps the value, and 2 replaces a failure by the Single that the function returns for the error.
 */
public final class SingleTransform extends Single<Object> {

    public final Single<?> source;
    public final Object function;
    public final int kind;

    public SingleTransform(Single<?> source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        // A java.util.function or an RxJava function.
        Function mapper = function instanceof Function ? (Function) function : value -> {
            try {
                return ((io.reactivex.rxjava3.functions.Function<Object, Object>) function).apply(value);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        };
        Single<?> result;
        switch (kind) {
            case 0:
                result = source.flatMap(mapper);
                break;
            case 2:
                result = Single.create(emitter -> emitter.setDisposable(source.subscribe(emitter::onSuccess, error -> {
                    Single<?> fallback;
                    try {
                        fallback = (Single<?>) mapper.apply(error);
                    } catch (Throwable failure) {
                        emitter.onError(failure);
                        return;
                    }
                    if (fallback == null) {
                        emitter.onError(new NullPointerException("The fallback function returned a null Single."));
                        return;
                    }
                    emitter.setDisposable(fallback.subscribe(emitter::onSuccess, emitter::onError));
                })));
                break;
            default:
                result = source.map(mapper);
        }
        result.subscribe(observer);
    }
}
