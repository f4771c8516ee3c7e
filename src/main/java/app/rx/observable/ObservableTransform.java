package app.rx.observable;


import app.functions.Observer;
import reactive.Observable;

/**
 * operators.Transform under another name (the same step on a stream, chosen by kind): 1 maps each value to
 * a stream and merges them (flat-map), 5 keeps the values the predicate accepts, and any other kind (3) maps
 * each value to one value.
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
        new operators.Transform(source, function, kind).subscribe(observer);
    }
}
