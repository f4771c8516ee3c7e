package singles;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/**
 * Maps the value of a Single with the function; when the function returns a Single, that Single's
 * outcome is emitted instead. An action (a Runnable) instead runs once the Single has ended. The kind is kept as given.
 */
public final class SingleMapper extends Single<Object> {
    public final Single<?> source;
    public final Object function;
    public final int kind;

    public SingleMapper(Single<?> source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    /** This Single as a stream of its one value. */
    public final w50.l m() {
        return w50.l.wrapStream(toObservable());
    }

    /** On error, emits the given value instead. */
    public final SingleMapper h(Object fallback) {
        return new SingleMapper(onErrorReturn(error -> fallback), java.util.function.Function.identity(), kind);
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        if (kind == 3 && function instanceof Runnable) {
            // An action (the chat's send, kind 3): it runs once the source has ended, with its value or its
            // error, which then pass on unchanged.
            Runnable action = (Runnable) function;
            ((Single<Object>) source).doOnSuccess(value -> action.run()).doOnError(error -> action.run()).subscribe(observer);
            return;
        }
        Single<Object> mapped = source.map(value -> Values.apply(function, value));
        mapped.flatMap(result -> result instanceof Single ? (Single<?>) result : Single.just(result)).subscribe(observer);
    }
}
