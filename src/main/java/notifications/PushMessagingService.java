package notifications;

import app.core2.SwitchLambda;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.r_2;
import modes.ModeOptions;

/**
 * The app's push service (the manifest registers it for com.google.firebase.MESSAGING_EVENT): logs each message's
 * arrival and shows it through the app's notification handler, unless it is a silent one (push_tag).
 */
public final class PushMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(r_2 message) {
        new SwitchLambda(message, 4).invoke(FirebaseAnalytics.getInstance(this));
        if (!message.g().containsKey("push_tag")) {
            ((NotificationHandler) ModeOptions.handler).show(message.g());
        }
    }
}
