package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import app.config2.AppConfig;
import app.config2.ConfigLoader;
import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.TransitionHost;
import app.listscreen.ListPageScreen;
import app.message.Address2;
import app.model.value.EnumValue;
import app.processor.Processor;
import app.screens.ThemeMode;
import app.session2.SessionState;
import app.ui.suppliers.SimpleScreenSupplier;
import server.TaxiServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        // The night mode is process-wide: the next test starts with the default.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void switchingTheThemeChangesTheNightMode() throws Exception {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        server.keepSession(new Address2(3, 4));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("INSTALLATION_ID_TAG", new Address2(3, 4).toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        AppConfig.DEFAULT.serverUrls = new String[]{server.start()};
        new ConfigLoader();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = app.getComponentFactory().processor;
        for (int i = 0; i < 600 && processor.userSession.state != SessionState.SignedIn; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        // The settings' appearance page (the theme menu), opened by the app's navigator.
        TransitionHost host = processor.appComponent.locationStore.transitionHost();
        host.request(new Object(), new SimpleScreenSupplier(host, 3), new ActivityNavigationConsumer(host, 4)).subscribe();
        Intent opened = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened = next.getComponent().getClassName().equals(ListPageActivity.class.getName()) ? next : opened;
        }
        ListPageActivity page = Robolectric.buildActivity(ListPageActivity.class, opened).setup().get();
        assertNotEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The dark option, as its button on the page sends it (ListPageScreen.Click).
        page.sendEvent(new ListPageScreen.ControllerAction(new EnumValue(ThemeMode.DARK_MODE)));
        for (int i = 0; i < 600 && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
