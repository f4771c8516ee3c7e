package app.rx.observable;

import java.util.function.Function;
import java.util.function.Predicate;

import app.functions.Observer;
import reactive.Observable;

/**
 * One step on a stream, chosen by kind: 3 keeps the values the predicate accepts, any other kind (1) maps
 * each value. A function that is only a predicate, or only a mapping, is used as what it is.
 */
public final class ObservableTransform extends Observable {

    public final Object source;
    public final Object function;
    public final int kind;

    public ObservableTransform(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        boolean filter = function instanceof Predicate
                && (kind == 3 || !(function instanceof Function));
        Observable upstream = Observable.wrap(source);
        (filter ? upstream.filter((Predicate) function) : upstream.map((Function) function)).subscribe(observer);
    }
}
