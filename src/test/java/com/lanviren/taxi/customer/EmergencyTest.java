package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;
import app.api.Company;
import app.api.OrderRequest;
import app.api.TripState;
import app.config2.ConfigLoader;
import app.message.Address2;
import app.message.Location2;
import app.order2.PassengerOrder;
import app.processor.Processor;
import app.session2.SessionState;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.EmergencyActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.CustomerTripActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import server.Session;
import server.TaxiServer;

/**
 * The trip screen's SOS button opens the countdown with both numbers; it runs out and the app dials the company's support
 * phone. A countdown stopped dials nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EmergencyTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theCountdownDialsTheMainNumber() throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        Address2 installation = new Address2(3, 4);
        Session user = server.keepSession(installation);
        user.firstName = "Ann";
        user.lastName = "Berg";
        OrderRequest held = server.giveOrder(user, TripState.ACCEPTED,
                new Location2(52.3702, 4.8952, 0L), new Location2(52.3600, 4.8852, 0L));
        held.company = new Company();
        held.company.supportPhone = "+31201234567";
        server.sosPhone = "112";
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = app.getComponentFactory().processor;
        await(() -> processor.userSession.state == SessionState.SignedIn && order(held) != null);

        // The trip screen's SOS button with two numbers (the company's support phone first, then the region's SOS
        // phone, which the server gives at sign-in) opens the countdown.
        String main = order(held).getCustomer().supportPhone;
        Robolectric.buildActivity(CustomerMainActivity.class, awaitStarted(CustomerMainActivity.class)).setup();
        CustomerTripActivity trip = Robolectric.buildActivity(CustomerTripActivity.class, awaitStarted(CustomerTripActivity.class)).setup().get();
        await(() -> trip.findViewById(R.id.sos_button).isEnabled());
        trip.findViewById(R.id.sos_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EmergencyActivity screen = Robolectric.buildActivity(EmergencyActivity.class, awaitStarted(EmergencyActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main, ((TextView) screen.findViewById(R.id.emergency_main_number)).getText().toString());
        assertEquals("112", ((TextView) screen.findViewById(R.id.emergency_second_number)).getText().toString());

        // Nobody cancels: when the countdown ends the main number is dialled and the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:" + main, dial.getDataString());
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertTrue(screen.isFinishing());

        // Opened again, its stop ends the countdown: the screen closes and nothing is dialled.
        trip.findViewById(R.id.sos_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EmergencyActivity again = Robolectric.buildActivity(EmergencyActivity.class, awaitStarted(EmergencyActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.emergency_done).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    private PassengerOrder order(OrderRequest held) {
        // The app keeps the order's entry before it gives it the pushed order: it is the app's copy once it has that.
        PassengerOrder kept = (PassengerOrder) processor.locationService.containersA.containers.get(held.order.id);
        return kept == null || kept.message == null ? null : kept;
    }

    /** Waits until the app has started the activity (skipping the ones started before it), and gives its intent. */
    private static Intent awaitStarted(Class<?> activity) throws InterruptedException {
        Intent[] seen = {null};
        await(() -> {
            for (Intent next; seen[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                seen[0] = next.getComponent().getClassName().equals(activity.getName()) ? next : null;
            }
            return seen[0] != null;
        });
        return seen[0];
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
