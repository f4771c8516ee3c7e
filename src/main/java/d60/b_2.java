package d60;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.ActivityObservable;

/**
 * A maybe step that maps its source's value: the mapper's result is emitted, a null result ends
 * empty, and a stream or Single that it returns is followed in its place.
 */
public final class b_2 extends w50.g_2 {
    public final ActivityObservable source;
    public final Object mapper;
    public final int kind;

    public b_2(ActivityObservable source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.concatMap(value -> Streams.of(Values.apply(mapper, value))).take(1).subscribe(observer);
    }
}
