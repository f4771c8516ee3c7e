package app.model;

import app.message.Address2;

/**
 * One notification of the notification center: its id, whether the user has read it, and the
 * link it opens (null when it opens none).
 */
public final class NotificationItem {
    public final Address2 id;
    public final boolean read;
    public final String link;

    public NotificationItem(Address2 id, boolean read, String link) {
        this.id = id;
        this.read = read;
        this.link = link;
    }
}
