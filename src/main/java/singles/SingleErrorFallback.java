package singles;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/**
 * The source Single, with an error replaced by what the mapper makes of it: a Single returned by
 * the mapper is run in its place, any other value is emitted, and a thrown error is passed on.
 * The kind is kept as given.
 */
public final class SingleErrorFallback extends Single<Object> {
    public final Single<?> source;
    public final Object mapper;
    public final int kind;

    public SingleErrorFallback(Single<?> source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single<Object> fallback = ((Single<Object>) source).onErrorReturn(error -> new Fallback(Values.apply(mapper, error)));
        fallback.flatMap(value -> value instanceof Fallback && ((Fallback) value).value instanceof Single
                        ? (Single<?>) ((Fallback) value).value
                        // A mapper's stream (e.g. the order's time-zone fallback) gives its first value.
                        : value instanceof Fallback && ((Fallback) value).value instanceof reactive.ActivityObservable
                        ? ((reactive.ActivityObservable) ((Fallback) value).value).firstOrError()
                        : Single.just(value instanceof Fallback ? ((Fallback) value).value : value))
                .subscribe(observer);
    }

    // Marks a value that came from the mapper, so only the mapper's Singles are run.
    private static final class Fallback {
        final Object value;

        Fallback(Object value) {
            this.value = value;
        }
    }
}
