package maybeops;

import java.util.function.Function;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;

/**
 * Kind 1 maps the source's value with the mapper; kind 2 lets the mapper return a stream or a
 * single and continues with its values (a plain result is emitted as is); kind 2 given an action
 * (no function) runs it once the source ends, however it ends (doFinally).
 */
public final class MappedMaybe extends Observable {
    public final Object source;
    public final Object mapper;
    public final int kind;

    public MappedMaybe(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        if (kind == 2 && mapper instanceof functions.Action && !(mapper instanceof Function)) {
            Handlers.stream(source).doFinally((functions.Action) mapper).subscribe(observer);
            return;
        }
        Function<Object, Object> f = Handlers.function(mapper);
        ActivityObservable upstream = Handlers.stream(source);
        if (kind == 2) {
            upstream.flatMap(value -> {
                Object result = f.apply(value);
                return result instanceof ActivityObservable || result instanceof Single
                        ? Handlers.stream(result)
                        : ActivityObservable.just(result);
            }).subscribe(observer);
        } else {
            upstream.map(f).subscribe(observer);
        }
    }
}
