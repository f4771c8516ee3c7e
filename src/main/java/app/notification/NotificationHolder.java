package app.notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Holds the system's notification manager, through which the app's notifications are shown and
 * cancelled.
 */
public final class NotificationHolder {
    public final NotificationManager notificationManager;

    public NotificationHolder(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
