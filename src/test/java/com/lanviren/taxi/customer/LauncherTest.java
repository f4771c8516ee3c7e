/*
 * Robolectric tests of the passenger launcher activity. One starts it and checks that three
 * notification channels exist and that it shows the version text. The other starts it with VIEW
 * and SEND intents and counts what reaches the deep-link event stream. The After and Before hooks
 * reset process-wide state: they stop the application's processor hub, wait for its link to be let
 * go, and clear the static subscription-key set.
 */
package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.itsmyride.passenger.R;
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
public class LauncherTest {

    /** The app stays in this process: its link must not dial a later test's stand-in. */
    @org.junit.After
    public void stopTheAppsLink() throws Exception {
        app.processor.Processor processor = ((com.lanviren.taxi.customer.application.PassengerApp) org.robolectric.RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        // The null check covers an application whose factory holds no processor; awaitLinkLetGo is
        // still called with whatever was read, null included.
        if (processor != null) {
            processor.hub.stop();
        }
        StartProgram.awaitLinkLetGo(processor);
    }

    /** Robolectric makes a new application for each test in the same process: its result contracts are registered anew. */
    @Before
    public void forgetTheResultContractsOfTheLastApplication() {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theAppMakesItsNotificationChannelsAndTheLauncherShowsTheVersion() {
        PassengerLauncherActivity launcher = Robolectric.buildActivity(PassengerLauncherActivity.class).setup().get();

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("channel_default"));
        assertNotNull(notifications.getNotificationChannel("channel_default_custom_sound"));
        assertNotNull(notifications.getNotificationChannel("channel_notification_center"));
        assertEquals("0.48.02", ((TextView) launcher.findViewById(R.id.launcher_text_version)).getText().toString());
    }

    @Test
    public void aDeepLinkIsPublishedOnceAndAnUnsupportedActionNotAtAll() {
        List<Map<String, String>> published = new ArrayList<>();
        // Subscribes before any launcher runs, so each published LinkRequest adds its params map;
        // errors are ignored.
        DeepLinks.events.subscribe(new CallbackObserver((Consumer<Object>) value -> published.add(((LinkRequest) value).params), (Consumer<Throwable>) error -> { }));
        // Drops anything delivered at subscription time, such as a link kept from an earlier test,
        // so the count starts at zero.
        published.clear();

        // Its query becomes the published map: NAVIGATION_INFO_TYPE maps to
        // NAVIGATE_TO_WALLET_TYPE and id maps to "7".
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/navigate?NAVIGATION_INFO_TYPE=NAVIGATE_TO_WALLET_TYPE&id=7"));
        Robolectric.buildActivity(PassengerLauncherActivity.class, link).setup();
        assertEquals(1, published.size());
        assertEquals("NAVIGATE_TO_WALLET_TYPE", published.get(0).get("NAVIGATION_INFO_TYPE"));
        assertEquals("7", published.get(0).get("id"));

        // The same VIEW link again, then a SEND intent carrying id=8.
        Robolectric.buildActivity(PassengerLauncherActivity.class, link).setup();
        Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent(Intent.ACTION_SEND, Uri.parse("https://example.com/navigate?id=8"))).setup();
        // The count is still one after both launches, so neither of them published anything.
        assertEquals(1, published.size());
        // The launcher's latest link is kept in this process: a later test's main screen must not open it.
        DeepLinks.events.onNext(new LinkRequest(java.util.Collections.emptyMap()));
    }
}
