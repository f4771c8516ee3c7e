/*
 * Runs the passenger app under Robolectric against a local TaxiServer and follows one notification
 * through the UI: sign-in, the side menu, the list, the details screen, its link and back buttons,
 * and a pushed arrival. The server is seeded before it starts, and the app is pointed at it
 * through a system property and saved preferences. The test reads the app's processor after
 * launch, and the teardown stops it. The helpers await and started poll by idling the main looper
 * and sleeping.
 */
package notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.NotificationMessage;
import app.api.NotificationType;
import app.config2.ConfigLoader;
import app.drawer.MenuItem2;
import app.message.Address2;
import app.processor.Processor;
import app.session2.SessionState;
import app.sidemenu.SideMenuTest;
import server.TaxiServer;

/** The side menu's notification centre lists the user's notifications from the stand-in; one tapped opens its screen, whose link button opens its link and back button closes it; one pushed is listed. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so every test gets its own server.
     */
    private final TaxiServer server = new TaxiServer();
    /**
     * Stays null until the launcher is set up, so the teardown has to check it when a test fails
     * earlier.
     */
    private Processor processor;

    /**
     * The hub is stopped before the server closes. Subscription keys sit in a companion-held
     * collection that outlives this instance, so they are cleared here to keep them out of later
     * tests.
     */
    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        com.lanviren.taxi.customer.StartProgram.awaitLinkLetGo(processor);
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theUsersNotificationsAreListedAndOneOpensItsDetails() throws Exception {
        // Clears keys left by any earlier test class before this app starts.
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        // The same address seeds the server session and is saved as INSTALLATION_ID_TAG, so the
        // app asks the server for this session.
        Address2 installation = new Address2(3, 4);
        NotificationMessage news = new NotificationMessage();
        news.notificationId = new Address2(7, 8);
        news.createdAt = 1_700_000_000_000L;
        news.isNew = true;
        news.title = "Rides for less tonight";
        news.type = NotificationType.PROMO;
        news.message = "Every ride after 22:00 costs a fifth less.";
        news.deepLink = "https://offers.example.org/night-rides";
        server.keepSession(installation).notifications.add(news);
        server.keepSession(installation).firstName = "Ann";
        server.keepSession(installation).lastName = "Lee";
        // The URLs are set before ConfigLoader is built, so it can pick up this server's address.
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // commit() writes synchronously, so the values are stored before the launcher reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        // Both sign-in and a connected config are needed before the side menu is used.
        await(() -> processor.userSession.state == SessionState.SignedIn && processor.userSession.appConfig.connected);

        // The main screen's side menu's NOTIFICATIONS entry opens the notification centre.
        Intent opened = SideMenuTest.openFromMenu(SideMenuTest.mainScreen(), MenuItem2.NOTIFICATIONS, NotificationsActivity.class);
        NotificationsActivity centre = Robolectric.buildActivity(NotificationsActivity.class, opened).setup().get();
        RecyclerView list = centre.findViewById(R.id.notifications_list);
        // The adapter may be attached and filled after setup returns, so this waits for exactly
        // the one seeded item.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Robolectric does not lay out views by itself, so without this measure and layout pass
        // getChildAt(0) would find no child.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView title = list.getChildAt(0).findViewById(R.id.notification_title);
        assertEquals(news.title, title.getText().toString());

        list.getChildAt(0).performClick();
        // The click only records a start request, so started() finds that intent and this builds
        // the details screen from it by hand.
        NotificationDetailsActivity details = Robolectric.buildActivity(NotificationDetailsActivity.class, started(NotificationDetailsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(details.isFinishing());
        assertEquals(news.message, ((TextView) details.findViewById(R.id.notification_details_message)).getText().toString());
        // Opened, it is read: the stand-in holds it as no longer new.
        await(() -> !news.isNew);

        // Its link button opens the link in the system browser (the device's browser takes web links).
        android.content.pm.ResolveInfo browserApp = new android.content.pm.ResolveInfo();
        // Registers a browser activity for ACTION_VIEW on the link, so the shadow package manager
        // can resolve that intent.
        browserApp.activityInfo = new android.content.pm.ActivityInfo();
        browserApp.activityInfo.packageName = "org.example.browser";
        browserApp.activityInfo.name = "org.example.browser.BrowserActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(news.deepLink)), browserApp);
        details.findViewById(R.id.notification_details_action_button).performClick();
        // peek leaves the intent queued, and the get below then takes it off the queue.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(news.deepLink, browser.getDataString());

        // Its back button (the toolbar's left icon) closes it.
        details.findViewById(R.id.toolbar_icon_left).performClick();
        await(details::isFinishing);

        // One the server pushes now (1976) is listed first.
        NotificationMessage pushed = new NotificationMessage();
        pushed.notificationId = new Address2(9, 10);
        // This timestamp is 100,000 later than the first one's, and the check below expects this
        // notification at position 0.
        pushed.createdAt = 1_700_000_100_000L;
        pushed.isNew = true;
        pushed.title = "Your ride is booked";
        pushed.type = NotificationType.PROMO;
        server.pushNotification(installation, pushed);
        await(() -> list.getAdapter().getItemCount() == 2);
        // A new layout pass binds views for the item that arrived, so position 0 shows the current
        // first entry.
        list.layout(0, 0, 1000, 2000);
        assertEquals(pushed.title, ((TextView) list.getChildAt(0).findViewById(R.id.notification_title)).getText().toString());
    }

    /**
     * Each of up to 600 rounds drains every queued start request, discarding those for other
     * screens, then sleeps 100 ms, which gives a limit of about 60 seconds. fail throws, so the
     * null return is never reached.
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
     * The condition is checked before each round and once more after the loop. Idling runs UI work
     * posted to the main looper, and the sleep gives background threads time. For example, 600
     * rounds of 100 ms allow about 60 seconds.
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
