package streamops;

import io.reactivex.rxjava3.core.SingleObserver;

import app.reactive.ops.Values;
import reactive.Single;

/**
 * One step of a chain of single-value steps: the handler is given the source's value, and what it
 * gives (a plain value, or a Single whose outcome is waited for) goes on. The kind is kept as given.
 */
public final class ChainOperator extends Single<Object> {
    public final Single<?> source;
    public final Object handler;
    public final int kind;

    public ChainOperator(Single<?> source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        source.map(value -> Values.apply(handler, value))
                .flatMap(result -> result instanceof io.reactivex.rxjava3.core.Single
                        ? (io.reactivex.rxjava3.core.Single<?>) result
                        : io.reactivex.rxjava3.core.Single.just(result))
                .subscribe(observer);
    }
}
