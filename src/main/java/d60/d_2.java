package d60;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.ActivityObservable;

/**
 * Maps every value of the source to a maybe, Single, completable or stream and emits what those
 * give. Kind 0 merges them as they come; kind 1 runs them one after another, in order.
 */
public final class d_2 extends w50.l {
    public final ActivityObservable source;
    public final Object mapper;
    public final int kind;

    public d_2(ActivityObservable source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        if (kind == 1) {
            source.concatMap(value -> Streams.of(Values.apply(mapper, value))).subscribe(observer);
        } else {
            source.flatMap(value -> Streams.of(Values.apply(mapper, value))).subscribe(observer);
        }
    }

    /** Subscribes, ignoring the values; the result stops the stream. */
    public final x50.Disposable C() {
        return subscribe();
    }
}
