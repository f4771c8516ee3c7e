package pushes;

/** The data of a push notification the user opened, handed to the route that shows it. */
public class NotificationPayload {
}
