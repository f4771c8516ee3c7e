package conversions;

import java.util.function.Function;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;

/**
 * Turns a Single into a stream. Without a mapper the stream has the Single's one value; with a
 * mapper the value is mapped to a stream or a Single whose values follow. The kind is kept as
 * given.
 */
public final class SingleToObservable extends Observable {
    public final Single<?> single;
    public final Function mapper;
    public final int kind;

    public SingleToObservable(Single single, int kind) {
        this(single, null, kind);
    }

    public SingleToObservable(Single single, Function mapper, int kind) {
        this.single = single;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ActivityObservable values = single.toObservable();
        if (mapper == null) {
            values.subscribe(observer);
            return;
        }
        values.flatMap(value -> {
            Object next = mapper.apply(value);
            return next instanceof Single ? ((Single<?>) next).toObservable() : next;
        }).subscribe(observer);
    }
}
