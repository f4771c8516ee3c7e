package app.reactive.ops;

import app.functions.Observer;
import reactive.Observable;

/**
 * A stream of the one value the supplier gives on subscription; a null value gives an empty
 * stream, a failure an error.
 */
public final class ObservableSupplier extends Observable {
    public final Object supplier;

    public ObservableSupplier(Object supplier) {
        this.supplier = supplier;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Object value;
        try {
            value = Values.get(supplier);
        } catch (Throwable error) {
            Observable.error(error).subscribe(observer);
            return;
        }
        (value == null ? Observable.empty() : Observable.just(value)).subscribe(observer);
    }
}
