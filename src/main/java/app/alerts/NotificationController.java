package app.alerts;

/** Shows the app's notifications; dependencies holds what it needs to build them. */
public class NotificationController {
    public final Dependencies dependencies = new Dependencies();

    /** What the controller builds notifications with: holder is the shared holder of the session. */
    public static final class Dependencies {
        public Object holder;
    }
}
