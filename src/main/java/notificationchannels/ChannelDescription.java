package notificationchannels;

import android.net.Uri;

import app.data.NotificationSound;

/** One notification channel to create: its kind, id, shown name and description, and its sound. */
public final class ChannelDescription {
    public final NotificationSound type;
    public final String channelId;
    public final String name;
    public final String description;
    public final Uri sound;

    public ChannelDescription(NotificationSound type, String channelId, String name, String description, Uri sound) {
        this.type = type;
        this.channelId = channelId;
        this.name = name;
        this.description = description;
        this.sound = sound;
    }
}
