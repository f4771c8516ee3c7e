package app.rx.observable;

import java.util.function.Function;
import java.util.function.Predicate;

import app.functions.Observer;
import reactive.Observable;

/**
 * Maps each value of the stream to the part the function selects (kind 5). A function that is only a
 * predicate keeps the values it accepts instead.
 */
public final class ObservableSelect extends Observable {

    public final Object source;
    public final Object function;
    public final int kind;

    public ObservableSelect(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable upstream = Observable.wrap(source);
        boolean filter = function instanceof Predicate && !(function instanceof Function);
        (filter ? upstream.filter((Predicate) function) : upstream.map((Function) function)).subscribe(observer);
    }
}
