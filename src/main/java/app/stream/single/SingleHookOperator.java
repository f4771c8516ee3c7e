package app.stream.single;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/**
 * One step on a Single: the value goes through the function, and when the function returns a
 * Single, that Single's outcome is emitted instead. The kind is kept as given.
 */
public final class SingleHookOperator extends Single<Object> {
    public final Single<?> source;
    public final Object function;
    public final int kind;

    public SingleHookOperator(Single<?> source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single<Object> mapped = source.map(value -> Values.apply(function, value));
        mapped.flatMap(result -> result instanceof Single ? (Single<?>) result : Single.just(result)).subscribe(observer);
    }
}
