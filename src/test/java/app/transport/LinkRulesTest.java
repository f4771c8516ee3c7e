package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import app.config2.AppConfig;
import app.config2.ConfigLoader;
import app.dispatch5.AppComponents;
import app.dispatch5.ErrorLogManager;
import app.endpoint.Endpoint;
import app.entropy.EntropyConfig;
import app.processor.Processor;
import app.session2.SessionState;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import java.util.function.BooleanSupplier;
import network.NetworkRequest2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import server.TaxiServer;

/** The link's own rules, from the app's start on the stand-in: padding, the server's clock, the log upload, endpoints resolved by DNS. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LinkRulesTest {
    private final TaxiServer server = new TaxiServer();
    private PassengerApp app;

    @After
    public void stopTheAppsLinkAndTheServerAndForgetTheResultContracts() throws Exception {
        if (app != null && processor() != null) {
            processor().hub.stop();
        }
        server.close();
        if (app != null) com.lanviren.taxi.customer.StartProgram.awaitLinkLetGo(processor());
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void paddedFramesReachTheStandInWrappedAndAreAnswered() throws Exception {
        // The endpoint's padding setting, as the network tables would give it (NetworkTables reads only their hosts and DNS clients).
        configure(new EntropyConfig("lognormal(64, 7.5, 1.2)", 0));
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        // The InitRequest went wrapped and its answer came back.
        await(600, () -> !server.links().isEmpty() && server.links().get(0).session != null
                && processor().userSession.state == SessionState.AppVersionActual);
        assertTrue(server.links().get(0).wrappedFrames > 0);
    }

    @Test
    public void theServerTimeOffsetFollowsTheStandInsClock() throws Exception {
        server.clockAhead = 3_600_000L;
        configure(null);
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        // The first Ping goes out as the connection is made; its Pong sets the offset.
        await(900, () -> processor().sharedBuffer.minOffset <= processor().sharedBuffer.maxOffset);
        assertEquals(3_600_000L, processor().sharedBuffer.offset(), 2_000L);
    }

    @Test
    public void aStoredErrorLogIsUploadedToTheStandIn() throws Exception {
        configure(null);
        // An error log an earlier run stored (nothing in this build writes one yet).
        String key = "ErrorLog_1700000000Q2_12345_1";
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString(key, "E/App: failed").commit();
        ((ErrorLogManager) ((AppComponents) app.getComponent().values).deepLinkState.get()).pendingKeys.add(key);
        // The device is online.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        ActivityController<PassengerLauncherActivity> launcher = Robolectric.buildActivity(PassengerLauncherActivity.class).create();
        // As Android does for a new network callback, the processor's callback hears the network's capabilities.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), internet);
        }
        launcher.start().postCreate(null).resume().visible();
        await(600, () -> !server.logs.isEmpty());
        assertEquals("/api/log/android.com.itsmyride.passenger\nE/App: failed\nNUMBER_OF_EVENTS=2", server.logs.get(0));
    }

    @Test
    public void byDnsEndpointsAreResolvedThroughTheTablesResolversAndDialed() throws Exception {
        try (LocalDns dns = new LocalDns("stand-in.test")) {
            dialByDns(dns, false, "first", "second");
            // Each endpoint's host is asked of the next DNS client in turn: one over HTTPS, one over UDP.
            await(600, () -> dns.httpsQueries.get() > 0 && dns.udpQueries.get() > 0);
            // The first link to answer wins.
            await(600, () -> server.links().stream().anyMatch(link -> link.session != null)
                    && processor().userSession.state == SessionState.AppVersionActual);
        }
    }

    @Test
    public void aBadTableEntryLosesOnlyTheEntriesFromItOn() throws Exception {
        try (LocalDns dns = new LocalDns("stand-in.test")) {
            dialByDns(dns, true, "first");
            await(600, () -> !server.links().isEmpty() && server.links().get(0).session != null
                    && processor().userSession.state == SessionState.AppVersionActual);
            // The DNS-over-HTTPS entry before the bad one was read; the UDP one after it was not.
            assertEquals(1, processor().hub.reconnector.networkTables.resolver.clients.items.size());
            assertEquals(0, dns.udpQueries.get());
        }
    }

    /** The stand-in's endpoints named by host, each host by_dns in the network tables, whose dns table holds the local resolvers. */
    private void dialByDns(LocalDns dns, boolean brokenTable, String... hosts) throws Exception {
        configure(null);
        int port = java.net.URI.create(AppConfig.DEFAULT.serverUrls[0]).getPort();
        Endpoint[] endpoints = new Endpoint[hosts.length];
        StringBuilder hostAddresses = new StringBuilder();
        for (int i = 0; i < hosts.length; i++) {
            String host = hosts[i] + "." + dns.name;
            endpoints[i] = new Endpoint(NetworkRequest2.parse("ws://" + host + ":" + port + "/"), null, null, false, null);
            hostAddresses.append(i > 0 ? ", " : "").append("\"" + hosts[i] + "\": {\"type\": \"by_dns\", \"host\": \"" + host + "\"}");
        }
        new ConfigLoader().providers = endpoints;
        app.notifications.NotificationManager settings = (app.notifications.NotificationManager) ((AppComponents) app.getComponent().values).cacheState.get();
        settings.values.put("host_address_tables", "{" + hostAddresses + "}");
        settings.values.put("dns_tables", dns.table(brokenTable));
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
    }

    /** The stand-in, with the padding setting, as the app's only endpoint; the notification permission lets the startup chain dial. */
    private void configure(EntropyConfig padding) throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        String url = server.start();
        // A new loader restarts the links of the apps made earlier in this process: with no endpoint they stay off.
        System.clearProperty("taxi.server.urls");
        AppConfig.DEFAULT.serverUrls = new String[0];
        new ConfigLoader().providers = new Endpoint[]{new Endpoint(NetworkRequest2.parse(url), null, padding, false, null)};
        AppConfig.DEFAULT.serverUrls = new String[]{url};
        app = (PassengerApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    }

    private Processor processor() {
        return app.getComponentFactory().processor;
    }

    /** Runs the main looper (the app dials on it) until the condition holds, for up to tenths of a second. */
    private void await(int tenths, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("not reached in time");
    }
}
