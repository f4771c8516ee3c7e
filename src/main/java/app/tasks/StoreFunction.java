package app.tasks;

import java.util.function.Function;

import app.store.PlaceStore;
import app.streams.Stream2;
import reactive.Completable;

/**
 * Writes one place into the place store, as a Completable that runs on subscribe; kind picks the
 * source: 0 a place loaded at start (stored quietly), 1 a change from the provider (stored, counted
 * and sent on the store's update stream).
 */
public final class StoreFunction implements Function<Object, Object> {
    public final PlaceStore store;
    public final int kind;

    public StoreFunction(PlaceStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object place) {
        return Completable.fromAction(() -> {
            synchronized (store) {
                store.places.put(place, place);
                if (kind == 1) {
                    store.count++;
                    if (store.updates instanceof Stream2) {
                        ((Stream2) store.updates).onNext(place);
                    }
                }
            }
        });
    }
}
