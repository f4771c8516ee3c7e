package app.notifications;

import android.app.NotificationManager;
import android.content.Context;

import app.processor.Processor;
import app.transition.TransitionListener;

/**
 * Session listener that owns the status-bar notifications posted for orders; each one is keyed by a tag
 * (the order's) and cleared when that order closes. Built without a context it has nothing to clear.
 */
public final class OrderNotificationTracker implements TransitionListener {

    /** The id every order notification is posted under; the tag tells them apart. */
    public static final int ORDER_NOTIFICATION_ID = 1;

    public final Context context;
    public Processor host;

    public OrderNotificationTracker() {
        this(null);
    }

    public OrderNotificationTracker(Context context) {
        this.context = context;
    }

    @Override
    public void onOpen(Processor processor) {
        host = processor;
    }

    @Override
    public void onClose(Processor processor) {
        host = null;
    }

    /** Removes the order notification posted under the given tag, if any. */
    public void clearNotification(String tag) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(tag, ORDER_NOTIFICATION_ID);
        }
    }
}
