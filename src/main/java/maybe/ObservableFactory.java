package maybe;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

import app.functions.Observer;
import reactive.Observable;

/**
 * A stream built from a source called on each subscribe (kind 1): a non-null result is the one
 * value, null means empty, a throw fails the stream. The source is a Callable or a Supplier.
 */
public final class ObservableFactory extends Observable {
    public final Object source;
    public final int kind;

    public ObservableFactory(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Object result;
        try {
            result = source instanceof Callable ? ((Callable<?>) source).call() : ((Supplier<?>) source).get();
        } catch (Throwable error) {
            Observable.error(error).subscribe(observer);
            return;
        }
        Observable.fromNullable(result).subscribe(observer);
    }
}
