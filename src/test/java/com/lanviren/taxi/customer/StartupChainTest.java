/*
 * Checks that a new installation goes from the launcher to the sign-in screen. Each test starts a
 * local TaxiServer, puts its URL in taxi.server.urls, makes a ConfigLoader and grants
 * notifications, then builds the launcher and idles the main looper until it starts an activity,
 * which must be AuthActivity. Setup clears subscription keys left by the last application;
 * teardown stops the processor's hub and waits for its link to let go.
 */
package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.lanviren.taxi.android.presentation.view.AuthActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import app.config2.ConfigLoader;
import server.TaxiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartupChainTest {

    /** The app stays in this process: its link must not dial the next test's stand-in. */
    @org.junit.After
    public void stopTheAppsLink() throws Exception {
        app.processor.Processor processor = ((com.lanviren.taxi.customer.application.PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        // The processor can be null; awaitLinkLetGo returns at once then.
        if (processor != null) {
            processor.hub.stop();
        }
        // Polls the pool's started flag under its lock every 100 ms, for up to 60 s.
        StartProgram.awaitLinkLetGo(processor);
    }

    @Before
    public void forgetTheResultContractsOfTheLastApplication() {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void aNewUserIsTakenFromTheLauncherToTheSignInScreen() throws Exception {
        // Try-with-resources closes the server even when an assertion fails.
        try (TaxiServer server = new TaxiServer()) {
            System.setProperty("taxi.server.urls", server.start());
            // Robolectric makes the application, and with it the loader, before the test runs.
            new ConfigLoader();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            ShadowActivity launcher = shadowOf(Robolectric.buildActivity(PassengerLauncherActivity.class).setup().get());
            Intent next = null;
            // 1200 rounds of 50 ms give the launcher about 60 s; the loop ends at the first
            // started activity.
            for (int i = 0; i < 1200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = launcher.getNextStartedActivity();
            }
            // A null here means the 60 s ran out with no activity started.
            assertNotNull("no screen was opened", next);
            assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
