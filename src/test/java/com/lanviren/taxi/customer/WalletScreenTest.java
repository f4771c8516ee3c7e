package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerTopUpByCouponActivity;
import com.lanviren.taxi.customer.view.CustomerWalletActivity;
import com.lanviren.taxi.design.customviews.TextField;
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
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.ListTransitionFactory;
import app.dispatch9.TransitionFactory;
import app.dispatch9.TransitionHost;
import app.format.MoneyFormatter;
import app.message.Address2;
import app.message.Currency2;
import app.message.Money;
import app.payment2.PaymentState;
import app.processor.Processor;
import app.route.RouteInfo;
import app.session2.SessionState;
import server.Session;
import server.TaxiServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletScreenTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theWalletScreenListsTheWalletTheServerGaveWithItsBalanceAndACouponItIssuedTopsItUp() throws Exception {
        // A returning user (SessionLinkTest's set-up) whose wallet was credited 25.00 and charged 4.50.
        Address2 installation = new Address2(3, 4);
        Session.Wallet credit = new Session.Wallet(new Address2(5, 6), "Ride credit", new Address2(7, 8), Currency2.EUR);
        credit.transactions.add(2500L);
        credit.transactions.add(-450L);
        server.keepSession(installation).wallets.add(credit);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        AppConfig.DEFAULT.serverUrls = new String[]{server.start()};
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        processor = app.getComponentFactory().processor;
        for (int i = 0; i < 600 && !(processor.userSession.state == SessionState.SignedIn
                && processor.userSession.appConfig.connected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        // The app's navigator opens the wallet (as the main screen's menu would).
        TransitionHost host = processor.appComponent.locationStore.transitionHost();
        host.request(new Object(), new TransitionFactory(host, 15), new CustomerScreenNavigator(host, 0)).subscribe();
        Intent opened = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened = next.getComponent().getClassName().equals(CustomerWalletActivity.class.getName()) ? next : opened;
        }
        CustomerWalletActivity wallet = Robolectric.buildActivity(CustomerWalletActivity.class, opened).setup().get();
        RecyclerView list = wallet.findViewById(R.id.wallet_wallet_list);
        for (int i = 0; i < 600 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertFalse(wallet.isFinishing());
        RouteInfo texts = (RouteInfo) processor.orderContext.strings;
        assertEquals(texts.screenTitle(), ((TextView) wallet.findViewById(R.id.wallet_title)).getText().toString());
        assertEquals(texts.aboutLabel(), ((TextView) wallet.findViewById(R.id.toolbar_button_right)).getText().toString());
        // The wallet's card: its name and its balance (the sum of its transactions), as the app formats money.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
        assertEquals("Ride credit", ((TextView) list.getChildAt(0).findViewById(R.id.wallet_item_merchant)).getText().toString());
        assertEquals(MoneyFormatter.INSTANCE.formatMoney(new Money(2050L, Currency2.EUR)),
                ((TextView) list.getChildAt(0).findViewById(R.id.wallet_item_balance)).getText().toString());

        // The coupon top-up screen, as the top-up flow opens it for this wallet: a code the server issued adds 5.00.
        PaymentState topUp = new PaymentState();
        topUp.merchant = credit.id;
        host.request(new Object(), new ListTransitionFactory(host, topUp, 3), new ActivityNavigationConsumer(host, 28)).subscribe();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened = next.getComponent().getClassName().equals(CustomerTopUpByCouponActivity.class.getName()) ? next : opened;
        }
        CustomerTopUpByCouponActivity coupon = Robolectric.buildActivity(CustomerTopUpByCouponActivity.class, opened).setup().get();
        ((TextField) coupon.findViewById(R.id.wallet_top_up_by_coupon_code)).setText("WALLET5");
        View activate = coupon.findViewById(R.id.wallet_top_up_by_coupon_activate_button);
        for (int i = 0; i < 600 && !activate.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        activate.performClick();
        String balance = MoneyFormatter.INSTANCE.formatMoney(new Money(2550L, Currency2.EUR));
        TextView shown = list.getChildAt(0).findViewById(R.id.wallet_item_balance);
        for (int i = 0; i < 600 && !balance.equals(shown.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(balance, shown.getText().toString());
    }
}
