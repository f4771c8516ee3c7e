package handlers;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

/**
 * Reads what a store holds now, for a stream that starts from the stored value (null gives an empty
 * stream). The store is asked as a Supplier or a Callable; any other store is its own value.
 * The kind is kept as given (3: the refresh interactor's cached value).
 */
public final class SelectorCallable implements Callable<Object> {

    public final Object store;
    public final int kind;

    public SelectorCallable(Object store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        if (store instanceof Supplier) {
            return ((Supplier<?>) store).get();
        }
        if (store instanceof Callable) {
            return ((Callable<?>) store).call();
        }
        return store;
    }
}
