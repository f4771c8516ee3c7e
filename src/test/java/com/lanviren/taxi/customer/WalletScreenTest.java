package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerWalletActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.TransitionFactory;
import app.dispatch9.TransitionHost;
import app.processor.Processor;
import app.route.RouteInfo;

@RunWith(RobolectricTestRunner.class)
public class WalletScreenTest {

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
    public void theAppsNavigatorOpensTheWalletAndItsScreenIsBound() {
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        Processor processor = app.getComponentFactory().getOrCreateProcessor(null);
        TransitionHost host = processor.appComponent.locationStore.transitionHost();

        host.request(new Object(), new TransitionFactory(host, 15), new CustomerScreenNavigator(host, 0)).subscribe();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerWalletActivity.class.getName(), opened.getComponent().getClassName());

        CustomerWalletActivity wallet = Robolectric.buildActivity(CustomerWalletActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wallet.isFinishing());
        RouteInfo texts = (RouteInfo) processor.orderContext.strings;
        assertEquals(texts.screenTitle(), ((TextView) wallet.findViewById(R.id.wallet_title)).getText().toString());
        assertEquals(texts.aboutLabel(), ((TextView) wallet.findViewById(R.id.toolbar_button_right)).getText().toString());
    }
}
