package j60;

import app.functions.Observer;
import maybe.ObservableMap;
import maybeops.Handlers;
import reactive.Observable;

/**
 * One function step on a stream, chosen by kind: 2 maps each value to a stream and merges them
 * (flat-map), 4 replaces a failure by the stream the function returns for the error, and 1 or 3
 * map each value to one value.
 */
public final class h0_2 extends w50.l {
    public final Object source;
    public final Object function;
    public final int kind;

    public h0_2(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        int step = kind == 2 ? 0 : kind == 4 ? 2 : 1;
        new ObservableMap(source, Handlers.function(function), step).subscribe(observer);
    }
}
