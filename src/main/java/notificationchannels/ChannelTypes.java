package notificationchannels;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.data.NotificationSound;

/** The kinds of notification channel the app creates, one for each notification sound. */
public final class ChannelTypes {
    public static final List<NotificationSound> all =
            Collections.unmodifiableList(Arrays.asList(NotificationSound.values()));

    private ChannelTypes() {
    }
}
