package app.holder4;

/** Relays the app's notifications to the notification manager it holds (an app.notifications.NotificationManager). */
public final class NotificationRelay {
    public final Object manager;

    public NotificationRelay(Object manager) {
        this.manager = manager;
    }

}
