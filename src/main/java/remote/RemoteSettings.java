package remote;

/** The app's remote settings: the values currently active. */
public class RemoteSettings {
    public final NotificationChannel2 values = new NotificationChannel2();
}
