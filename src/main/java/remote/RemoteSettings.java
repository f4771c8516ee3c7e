package remote;

/** The app's remote settings: the values currently active. */
public final class RemoteSettings {
    public final NotificationChannel2 values = new NotificationChannel2();
}
