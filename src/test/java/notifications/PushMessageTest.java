package notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.links.LinkRequest;
import deeplink.DeepLinks;
import observers.CallbackObserver;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /** The app stays in this process: its link must not dial a later test's stand-in. */
    @org.junit.After
    public void stopTheAppsLink() {
        app.processor.Processor processor = ((com.lanviren.taxi.customer.application.PassengerApp) org.robolectric.RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        if (processor != null) {
            processor.hub.stop();
        }
    }

    @Before
    public void forgetTheResultContractsOfTheLastApplication() {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void aPushMessageShowsOnTheNotificationCentreChannelAndOpensTheLauncherWithItsData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle message = new Bundle();
        message.putString("title", "News");
        message.putString("message", "A ride for less tonight");
        message.putString("NAVIGATION_INFO_TYPE", "NAVIGATE_TO_NOTIFICATION_CENTER_TYPE");
        FirebaseMessaging.getInstance().deliver(app, message);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("channel_notification_center", shown.get(0).getChannelId());
        assertEquals("A ride for less tonight", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        List<Map<String, String>> published = new ArrayList<>();
        DeepLinks.events.subscribe(new CallbackObserver((Consumer<Object>) value -> published.add(((LinkRequest) value).params), (Consumer<Throwable>) error -> { }));
        published.clear();
        Robolectric.buildActivity(PassengerLauncherActivity.class, shadowOf(shown.get(0).contentIntent).getSavedIntent()).setup();
        assertEquals("NAVIGATE_TO_NOTIFICATION_CENTER_TYPE", published.get(0).get("NAVIGATION_INFO_TYPE"));
    }
}
