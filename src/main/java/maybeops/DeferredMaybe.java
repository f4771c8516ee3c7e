package maybeops;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;

/**
 * A maybe made when subscribed: the supplier is called then; a stream or single it returns is
 * subscribed, a null result completes empty, any other result is the value. The kind is kept as
 * given.
 */
public final class DeferredMaybe extends Observable {
    public final Object supplier;
    public final int kind;

    public DeferredMaybe(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Object result;
        try {
            result = Handlers.call(supplier);
        } catch (Throwable error) {
            ActivityObservable.error(error).subscribe(observer);
            return;
        }
        if (result instanceof ActivityObservable || result instanceof Single) {
            Handlers.stream(result).subscribe(observer);
        } else if (result == null) {
            ActivityObservable.empty().subscribe(observer);
        } else {
            ActivityObservable.just(result).subscribe(observer);
        }
    }
}
