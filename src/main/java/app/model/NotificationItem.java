package app.model;

import app.api.NotificationMessage;
import app.api.NotificationType;
import app.message.Address2;

/**
 * One notification of the notification center: its id, whether the user has read it, and the
 * link it opens (null when it opens none); with the texts the server gave it (NotificationMessage).
 * Its type picks its row in the list.
 */
public final class NotificationItem implements util.compare.Item {
    public final Address2 id;
    public final boolean read;
    public final String link;
    public String title;
    public String message;
    public long createdAt;
    public NotificationType type;

    public NotificationItem(Address2 id, boolean read, String link) {
        this.id = id;
        this.read = read;
        this.link = link;
    }

    /** The notification the server sent (read once it is no longer new). */
    public NotificationItem(NotificationMessage message) {
        this(message.notificationId, !message.isNew, message.deepLink);
        this.title = message.title;
        this.message = message.message;
        this.createdAt = message.createdAt;
        this.type = message.type;
    }

    @Override
    public Object getViewType() {
        return type;
    }
}
