package transforms;

import app.functions.Observer;
import java.util.function.Function;
import reactive.Observable;

/**
 * A stream of the source's values passed through a mapper. Kind 0 maps each value to a stream and
 * merges those streams (flat-map); kinds 1 and 3 map each value to one value.
 */
public final class MappedStream extends Observable {
    public final Object source;
    public final Object mapper;
    public final int kind;

    public MappedStream(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable upstream = Observable.wrap(source);
        Function function = maybeops.Handlers.function(mapper);
        Observable mapped = kind == 0 ? upstream.flatMap(function) : upstream.map(function);
        mapped.subscribe(observer);
    }

    /** Subscribes with handlers for the values, the error and the end; the result stops the stream. */
    public final x50.Disposable listen(Function onNext, Function onError, functions.Action onComplete) {
        return subscribe(value -> onNext.apply(value), error -> onError.apply(error), onComplete);
    }
}
