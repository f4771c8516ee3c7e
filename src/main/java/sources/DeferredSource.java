package sources;

import app.functions.Observer;
import java.util.function.Supplier;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * A stream made anew for each subscriber: the supplier is asked for the stream at subscription,
 * and an error it throws goes to the subscriber.
 */
public final class DeferredSource extends Observable {
    public final Object supplier;
    public final int kind;

    public DeferredSource(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Object stream;
        try {
            stream = ((Supplier) supplier).get();
            if (stream == null) {
                throw new NullPointerException("The supplier returned a null stream.");
            }
        } catch (Throwable error) {
            ActivityObservable.error(error).subscribe(observer);
            return;
        }
        Observable.wrap(stream).subscribe(observer);
    }
}
