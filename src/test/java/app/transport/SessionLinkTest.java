package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.presenters.MainScreenPresenter;
import android.preference.PreferenceManager;
import app.config2.ConfigLoader;
import app.message.Address2;
import app.processor.Processor;
import app.session2.SessionState;
import java.util.function.BooleanSupplier;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.CustomerOnboardingActivity;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.view.CustomerWalletActivity;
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

/** The app dials the stand-in from its start, opens its session (signs a returning user in), and again after a drop. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SessionLinkTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

    /** Robolectric makes the next test's application in this process: it registers its result contracts anew. */
    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        // The app stays in this process: its link must not dial the next test's stand-in.
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        com.lanviren.taxi.customer.StartProgram.awaitLinkLetGo(processor);
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        // The launcher's latest link is kept in this process: a later test's main screen must not open it.
        deeplink.DeepLinks.events.onNext(new app.links.LinkRequest(java.util.Collections.emptyMap()));
    }

    @Test
    public void theSessionOpensOnTheStandInAndComesBackAfterADrop() throws Exception {
        start(null, null);
        BooleanSupplier initialized = () -> processor.userSession.state == SessionState.AppVersionActual;
        Link first = awaitInitializedLink(null, initialized);
        server.drop();
        // The installation id the stand-in gave is sent again: the same installation's session.
        assertSame(first.session, awaitInitializedLink(first, initialized).session);
        assertTrue(processor.hub.connected);
        // Each connection's loop (DispatchSupplier kind 8) ran on its handler's actor, and none failed.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            assertFalse(item.msg, item.type == android.util.Log.ERROR && item.msg.contains("connection loop"));
        }
    }

    @Test
    public void aReturningUserIsSignedInAtStart() throws Exception {
        // The session the last sign-in opened, stored where SessionManager.updateSession keeps it.
        Address2 token = new Address2(1, 2);
        Intent main = startAsReturningUser(token, null);
        // The main screen comes up, built with the started intent, its presenter attached to it.
        CustomerMainActivity screen = Robolectric.buildActivity(CustomerMainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertTrue(screen.controller instanceof MainScreenPresenter);
        assertSame(screen, screen.controller.session.state.view);
    }

    @Test
    public void aWalletLinkOpensTheWalletFromTheMainScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.com/navigate?NAVIGATION_INFO_TYPE=NAVIGATE_TO_WALLET_TYPE"));
        Intent main = startAsReturningUser(new Address2(1, 2), link);
        // A user who has seen the wallet's onboarding.
        ((MainScreenPresenter) processor.controllers.get(main.getIntExtra("controller_id", 0))).onboardingPreferences
                .putString("ONBOARDING_WALLET_KEY", "true");
        Robolectric.buildActivity(CustomerMainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CustomerWalletActivity.class.getName(), nextActivity());
    }

    @Test
    public void aWalletLinkFirstOpensTheWalletOnboarding() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.com/navigate?NAVIGATION_INFO_TYPE=NAVIGATE_TO_WALLET_TYPE"));
        Robolectric.buildActivity(CustomerMainActivity.class, startAsReturningUser(new Address2(1, 2), link)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A user who has not seen it gets the wallet's onboarding first (NavigatorCallback 11).
        Intent onboarding = null;
        for (int i = 0; i < 100 && onboarding == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            onboarding = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertEquals(CustomerOnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        CustomerOnboardingActivity screen = Robolectric.buildActivity(CustomerOnboardingActivity.class, onboarding).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Its one step (SAFETY), with the texts the step presenter sets (no string resources yet: the methods' names).
        assertEquals("Onboarding title", text(screen, R.id.onboarding_main_text));
        assertEquals("Onboarding text", text(screen, R.id.onboarding_secondary_text));
        // Next on the last step closes it, and the wallet opens.
        screen.findViewById(R.id.onboarding_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(CustomerWalletActivity.class.getName(), nextActivity());
    }

    /** Starts the app (with launch as its launcher intent) as a returning user; the started main screen's intent. */
    private Intent startAsReturningUser(Address2 token, Intent launch) throws Exception {
        Address2 installation = new Address2(3, 4);
        server.keepSession(installation).firstName = "Ann";
        server.keepSession(installation).lastName = "Lee";
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString()).commit();
        start(token, launch);
        // SignInRequest with the stored token answered (SignedIn), and SessionReady (135) seen by the app.
        Link link = awaitInitializedLink(null,
                () -> processor.userSession.state == SessionState.SignedIn && processor.userSession.appConfig.connected);
        assertEquals(token, link.session.accessToken);
        // The sign-in answer's session info (no company profiles) lets the start go past the profile,
        // company and sign-in steps: the push token step registers the device.
        for (int i = 0; i < 600 && link.session.pushToken == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull(link.session.pushToken);
        // With a name and no card required, the start opens the main screen once the status screen closed.
        Intent main = null;
        for (int i = 0; i < 600 && main == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                main = next.getComponent().getClassName().equals(CustomerMainActivity.class.getName()) ? next : main;
            }
            Thread.sleep(100);
        }
        assertNotNull(main);
        return main;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    private String nextActivity() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    private void start(Address2 storedSession, Intent launch) throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        System.setProperty("taxi.server.urls", server.start());
        // An app made earlier in this process has a loader already: this one takes the setting.
        new ConfigLoader();
        // The startup chain dials once its permissions step has passed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        if (storedSession != null) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("sessionId", storedSession.toString()).commit();
        }
        Robolectric.buildActivity(PassengerLauncherActivity.class, launch).setup();
        processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
    }

    /**
     * The open connection, other than before, of the installation this app has stored, once the app
     * is ready (an app of an earlier test may still dial from this process).
     */
    private Link awaitInitializedLink(Link before, BooleanSupplier ready) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            // The app dials and redials on its main thread.
            shadowOf(Looper.getMainLooper()).idle();
            for (Link link : server.links()) {
                if (link != before && link.session != null && ready.getAsBoolean() && link.session.installationId.toString()
                        .equals(processor.userSession.preferences.getString("INSTALLATION_ID_TAG", null))) {
                    return link;
                }
            }
            Thread.sleep(100);
        }
        fail("no session opened on the stand-in");
        return null;
    }
}
