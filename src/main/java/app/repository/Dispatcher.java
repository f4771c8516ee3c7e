package app.repository;

import java.util.ArrayList;
import java.util.function.Function;

import app.api.NotificationList;
import app.api.PageRequest;
import app.model.NotificationItem;
import app.store.NotificationStore;
import reactive.Completable;

/**
 * Maps a loaded value to the Completable that acts on it; kind picks the target:
 * 0: a NotificationStore, the value the number of notifications held: the server is asked for the
 * user's notifications from that one on (PageRequest), and those it answers (NotificationList)
 * go out on the store's added notifications.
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
            PageRequest request = new PageRequest();
            request.page = ((Number) value).intValue();
            return Completable.create(handle -> handle.setDisposable(store.service.session.request(request).subscribe(answer -> {
                ArrayList<NotificationItem> items = new ArrayList<>();
                ArrayList received = ((NotificationList) answer).notifications;
                for (Object message : received == null ? new ArrayList() : received) {
                    items.add(new NotificationItem((app.api.NotificationMessage) message));
                }
                store.addedUpdates.onNext(items);
                handle.onComplete();
            }, error -> handle.onError((Throwable) error))));
        }
        return Completable.complete();
    }
}
