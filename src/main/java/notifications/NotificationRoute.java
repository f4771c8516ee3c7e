package notifications;

import navigator.MainNavigator;
import pushes.NotificationPayload;

/**
 * The route to the screen of a push notification the user opened from the main screen (kind 0):
 * the navigator that opens it and the notification it shows.
 */
public final class NotificationRoute {
    public final MainNavigator navigator;
    public final NotificationPayload notification;
    public final int kind;

    public NotificationRoute(MainNavigator navigator, NotificationPayload notification, int kind) {
        this.navigator = navigator;
        this.notification = notification;
        this.kind = kind;
    }
}
