package app.rx.operators;

import java.util.function.BiFunction;
import java.util.function.Function;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * Combines the latest values of the sources: once each has emitted, every new value of any source
 * emits the combiner's result for the latest values of all. A two-argument combiner gets the two
 * latest values, any other gets them as an array. The kind is kept as given.
 */
public final class CombinedStream extends Observable {
    public final Object[] sources;
    public final Object combiner;
    public final int bufferSize;
    public final int kind;

    public CombinedStream(Object[] sources, Object combiner, int bufferSize, int kind) {
        this.sources = sources;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ActivityObservable.combineAll(sources, this::combine, bufferSize).subscribe(observer);
    }

    @SuppressWarnings("unchecked")
    private Object combine(Object[] values) {
        if (combiner instanceof BiFunction) {
            return ((BiFunction<Object, Object, Object>) combiner).apply(values[0], values[1]);
        }
        if (combiner instanceof io.reactivex.rxjava3.functions.BiFunction) {
            try {
                return ((io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object>) combiner)
                        .apply(values[0], values[1]);
            } catch (Throwable e) {
                throw Handlers.rethrow(e);
            }
        }
        Function<Object, Object> f = Handlers.function(combiner);
        return f.apply(values);
    }
}
