package storageops;

import java.util.concurrent.Callable;

import storage.HostStore;

/** Reads the store when called; kind 0: all the hosts kept now (a copy). */
public final class StoreCallable implements Callable<Object> {
    public final HostStore store;
    public final int kind;

    public StoreCallable(HostStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return store.getAll();
    }
}
