package i60;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.Single;

/**
 * A stream that follows a Single: its value goes through the mapper, and the stream (or Single,
 * or plain value) the mapper returns is emitted. The kind is kept as given.
 */
public final class a_2 extends w50.l {
    public final int kind;
    public final Single<?> source;
    public final Object mapper;

    public a_2(int kind, Single<?> source, Object mapper) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.toObservable()
                .concatMap(value -> d60.Streams.of(Values.apply(mapper, value)))
                .subscribe(observer);
    }
}
