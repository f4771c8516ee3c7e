package observables;

import app.functions.Observer;
import java.util.function.Function;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * Each value of the source handed to the function, by kind: 1 chains the stream the function
 * gives for it (a flatMap); any other kind maps the value.
 */
public final class ObservableChain extends Observable {
    public final Object source;
    public final Object function;
    public final int kind;

    public ObservableChain(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Function mapper = ActivityObservable.asFunction(function);
        Observable upstream = Observable.wrap(source);
        (kind == 1 ? upstream.flatMap(mapper) : upstream.map(mapper)).subscribe(observer);
    }
}
