package app.rx.observable;


import app.functions.Observer;
import reactive.Observable;

/**
 * operators.Transform under another name (the same step on a stream, chosen by kind): 5 keeps the values
 * the predicate accepts, 1 flat-maps, and any other kind maps each value to one value.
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
        new operators.Transform(source, function, kind).subscribe(observer);
    }
}
