package singles;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/**
 * Maps the value of a Single with the function; when the function returns a Single, that Single's
 * outcome is emitted instead. The kind is kept as given.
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
        Single<Object> mapped = source.map(value -> Values.apply(function, value));
        mapped.flatMap(result -> result instanceof Single ? (Single<?>) result : Single.just(result)).subscribe(observer);
    }
}
