package app.transport;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.config2.AppConfig;
import app.config2.ConfigLoader;
import app.processor.Processor;
import app.session2.SessionState;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import server.Link;
import server.TaxiServer;

/** The app dials the stand-in from its start, opens its session, and opens it again after a drop. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SessionLinkTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

    /** Robolectric makes the next test's application in this process: it registers its result contracts anew. */
    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        server.close();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theSessionOpensOnTheStandInAndComesBackAfterADrop() throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        AppConfig.DEFAULT.serverUrls = new String[]{server.start()};
        // An app made earlier in this process has a loader already: this one takes the setting.
        new ConfigLoader();
        // The startup chain dials once its permissions step has passed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;

        Link first = awaitInitializedLink(null);
        server.drop();
        awaitInitializedLink(first);
        assertTrue(processor.hub.connected);
    }

    /** The open connection, other than before, on which the app's InitRequest has been answered. */
    private Link awaitInitializedLink(Link before) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            // The app dials and redials on its main thread.
            shadowOf(Looper.getMainLooper()).idle();
            for (Link link : server.links()) {
                if (link != before && link.session != null && processor.userSession.state == SessionState.AppVersionActual) {
                    return link;
                }
            }
            Thread.sleep(100);
        }
        fail("no session opened on the stand-in");
        return null;
    }
}
