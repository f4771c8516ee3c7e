/*
 * Robolectric tests that deliver a push message through FirebaseMessaging.deliver, check the
 * notification it posts, then replay that notification's tap intent into the launcher and follow
 * the screens it starts. The second test serves the user's session from the TaxiServer and points
 * the app at it through a system property and stored preferences. Teardown stops the app's
 * processor hub, closes the server and publishes an empty link. Setup clears subscription keys so
 * they don't carry over from an earlier application. The started and await helpers idle the main
 * looper every 100 ms, for at most 600 rounds (about a minute).
 */
package notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.NotificationMessage;
import app.api.NotificationType;
import app.config2.ConfigLoader;
import app.links.LinkRequest;
import app.message.Address2;
import deeplink.DeepLinks;
import observers.CallbackObserver;
import server.TaxiServer;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own server.
     */
    private final TaxiServer server = new TaxiServer();

    /** The app stays in this process: its link must not dial a later test's stand-in. */
    @org.junit.After
    public void stopTheAppsLink() throws Exception {
        // The processor can be null when the component factory never built one, so it is checked
        // before its hub is stopped.
        app.processor.Processor processor = ((com.lanviren.taxi.customer.application.PassengerApp) org.robolectric.RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        // Runs only after the hub is stopped and the server closed, and it is passed the processor
        // even when that is null.
        com.lanviren.taxi.customer.StartProgram.awaitLinkLetGo(processor);
        // The launcher's latest link is kept in this process: a later test's main screen must not open it.
        DeepLinks.events.onNext(new LinkRequest(java.util.Collections.emptyMap()));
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

        // The shadow manager lists what the app posted, so a size of 1 means the message produced
        // exactly one notification.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("channel_notification_center", shown.get(0).getChannelId());
        assertEquals("A ride for less tonight", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        List<Map<String, String>> published = new ArrayList<>();
        DeepLinks.events.subscribe(new CallbackObserver((Consumer<Object>) value -> published.add(((LinkRequest) value).params), (Consumer<Throwable>) error -> { }));
        // Drops any value handed over on subscribing, such as the kept empty link from teardown,
        // so that index 0 is the link the launcher publishes.
        published.clear();
        // getSavedIntent returns the intent inside the notification's PendingIntent, so building
        // the launcher with it acts as a tap.
        Robolectric.buildActivity(PassengerLauncherActivity.class, shadowOf(shown.get(0).contentIntent).getSavedIntent()).setup();
        assertEquals("NAVIGATE_TO_NOTIFICATION_CENTER_TYPE", published.get(0).get("NAVIGATION_INFO_TYPE"));
    }

    /** Its tap, for a returning user, opens the notification centre listing the user's notifications. */
    @Test
    public void itsTapOpensTheNotificationCentreForASignedInUserAndALinkOfAnUnknownKindOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same id keys the server session and, as a string, the INSTALLATION_ID_TAG
        // preference, which is how the app finds this session.
        Address2 installation = new Address2(3, 4);
        NotificationMessage news = new NotificationMessage();
        news.notificationId = new Address2(7, 8);
        // Epoch milliseconds.
        news.createdAt = 1_700_000_000_000L;
        news.isNew = true;
        news.title = "Rides for less tonight";
        news.type = NotificationType.PROMO;
        server.keepSession(installation).notifications.add(news);
        server.keepSession(installation).firstName = "Ann";
        server.keepSession(installation).lastName = "Lee";
        Bundle message = new Bundle();
        message.putString("title", news.title);
        message.putString("NAVIGATION_INFO_TYPE", "NAVIGATE_TO_NOTIFICATION_CENTER_TYPE");
        FirebaseMessaging.getInstance().deliver(app, message);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();

        // A returning user taps it: the launcher starts with its intent, the start signs in and opens the main screen.
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        Robolectric.buildActivity(PassengerLauncherActivity.class, shadowOf(shown.get(0).contentIntent).getSavedIntent()).setup();
        // The main screen is built from the intent the launcher actually fired, not from a fresh
        // one.
        Robolectric.buildActivity(CustomerMainActivity.class, started(CustomerMainActivity.class)).setup();
        NotificationsActivity centre = Robolectric.buildActivity(NotificationsActivity.class, started(NotificationsActivity.class)).setup().get();
        RecyclerView list = centre.findViewById(R.id.notifications_list);
        // An item count of 1 matches the single notification stored in the session.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Without measure and layout the RecyclerView binds no children, and getChildAt(0) would
        // be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(news.title, ((TextView) list.getChildAt(0).findViewById(R.id.notification_title)).getText().toString());

        // Back on the main screen, a link of a kind the app doesn't know opens no screen.
        centre.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://example.com/navigate?NAVIGATION_INFO_TYPE=NAVIGATE_TO_NOWHERE_TYPE"))).setup();
        // Thirty rounds of 100 ms (about 3 s) give the unknown link time to be handled before the
        // test checks that no screen opened.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // started consumed the earlier intents, so null here means nothing was started after them.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Each round drains every started intent and discards those for other screens, so a match can
     * only come from an intent not yet taken. After 600 rounds fail throws, and the return null
     * after it is never reached.
     */
    private Intent started(Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            Thread.sleep(100);
        }
        fail(screen.getSimpleName() + " not opened");
        return null;
    }

    /**
     * The condition is checked before each round and once more after the loop, so a condition that
     * becomes true on the last round still passes.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        if (!condition.getAsBoolean()) {
            fail("not reached in time");
        }
    }
}
