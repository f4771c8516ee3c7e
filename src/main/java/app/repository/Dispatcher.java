package app.repository;

import java.util.function.Function;

import app.store.NotificationStore;
import reactive.Completable;

/**
 * Maps a loaded value to the Completable that stores it; kind picks the target:
 * 0: the unread-notification count, kept by a NotificationStore.
 */
public final class Dispatcher implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public Dispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            NotificationStore store = (NotificationStore) target;
            int count = ((Number) value).intValue();
            return Completable.fromAction(() -> store.setCount(count));
        }
        return Completable.complete();
    }
}
