package notifications;

/** The notification centre screen's view, as its controller sees it. */
public interface NotificationsView {
}
