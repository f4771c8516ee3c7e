package completables;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.Observable;

/**
 * A stream made only when it is subscribed: the supplier is asked for the stream on each
 * subscription. The kind is kept as given.
 */
public final class Deferred extends Observable {
    public final Object supplier;
    public final int kind;

    public Deferred(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Object source;
        try {
            source = Values.get(supplier);
        } catch (Throwable error) {
            Observable.error(error).subscribe(observer);
            return;
        }
        Observable.wrap(source).subscribe(observer);
    }
}
