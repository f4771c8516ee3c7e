package notificationdetails;

/** The view of the notification details screen (its widgets are bound by the screen's view factory). */
public interface NotificationDetailsView {
}
