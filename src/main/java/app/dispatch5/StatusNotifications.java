package app.dispatch5;

import access.ChannelConfig;
import notify.StatusChangeNotifier;

/** The order status notifications: the notifier and the channel settings it posts with. */
public final class StatusNotifications {
    public final StatusChangeNotifier notifier;
    public final ChannelConfig channel;

    public StatusNotifications(StatusChangeNotifier notifier, ChannelConfig channel) {
        this.notifier = notifier;
        this.channel = channel;
    }
}
