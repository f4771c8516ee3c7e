package app.store;

import app.messages.HandlerRegistry;
import app.streams.Stream2;

/**
 * The user's notifications as the notification center sees them: the server service that acts
 * on them, the streams of added and changed notifications, and the unread count.
 */
public final class NotificationStore {
    public final HandlerRegistry service;
    public final Stream2 addedUpdates = new Stream2();
    public final Stream2 changedUpdates = new Stream2();
    public final Stream2 removedUpdates = new Stream2();
    // Emits the unread count whenever it changes.
    public final Stream2 countUpdates = new Stream2();
    public int count;

    public NotificationStore(HandlerRegistry service) {
        this.service = service;
    }

    public synchronized void setCount(int count) {
        if (this.count == count) {
            return;
        }
        this.count = count;
        countUpdates.onNext(count);
    }
}
