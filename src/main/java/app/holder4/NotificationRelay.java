package app.holder4;

import android.app.NotificationManager;

/** Relays the app's notifications to the system notification manager it holds. */
public final class NotificationRelay {
    public final NotificationManager manager;

    public NotificationRelay(NotificationManager manager) {
        this.manager = manager;
    }

}
