package modes;

import bundles.BundleUtils;

import app.data.NotificationSound;

import app.enums.EntryList;

public abstract class ModeOptions {

    /**
     * Built once at class load from all NotificationSound values.
     */
    public static final EntryList modes = BundleUtils.entriesOf(NotificationSound.values());

    /** Set by the application at start: the notification handler and each sound's channel id, both ways. */
    public static Object handler;
    public static final java.util.Map<NotificationSound, String> channelIdsByType = new java.util.HashMap<>();
    public static final java.util.Map<String, NotificationSound> typesByChannelId = new java.util.HashMap<>();
}
