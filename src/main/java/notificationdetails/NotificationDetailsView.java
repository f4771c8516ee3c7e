package notificationdetails;

/** The view of the notification details screen (its widgets are bound by the screen's view factory); as a
 * BookingListener it opens a notification's link (DispatchingConsumer 16). */
public interface NotificationDetailsView extends app.booking.BookingListener {
}
