package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import app.config2.ConfigLoader;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.TransitionFactory;
import app.dispatch9.TransitionHost;
import app.message.Address2;
import app.presenters.CodeEntryPresenter;
import app.processor.Processor;
import app.session2.SessionState;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerAddPromoActivity;
import com.lanviren.taxi.customer.view.CustomerCouponsActivity;
import com.lanviren.taxi.customer.view.CustomerReferralsActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.design.customviews.TextField;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import server.TaxiServer;

/** Promo codes, coupons and referrals of a signed-in passenger, opened through the app's own navigators. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PromoScreenTest {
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
    public void aPromoCodeGivesACouponOnceAndAnotherCodeIsRefused() throws Exception {
        TransitionHost host = signIn();
        CustomerAddPromoActivity promo = open(new TransitionFactory(host, 14), new CustomerScreenNavigator(host, 3));
        CodeEntryPresenter presenter = (CodeEntryPresenter) promo.controller;
        TextField code = promo.findViewById(R.id.add_promo_promo_code);

        code.editText.setText("ride10");
        promo.findViewById(R.id.add_promo_activate).performClick();
        await(() -> presenter.coupon != null);
        assertEquals(0.1, presenter.coupon.distance, 0);
        // The screen's message bar says so.
        await(() -> promo.findViewById(R.id.message_bar_text) != null);
        assertEquals("Promo code activated", ((TextView) promo.findViewById(R.id.message_bar_text)).getText().toString());

        // The same code again, then one the server never issued: the app's own messages.
        promo.findViewById(R.id.add_promo_activate).performClick();
        await(() -> code.assistiveView.getText().length() > 0);
        assertEquals(processor.orderContext.strings().usedReferralMessage(), code.assistiveView.getText().toString());
        code.editText.setText("NOSUCHCODE");
        promo.findViewById(R.id.add_promo_activate).performClick();
        await(() -> code.assistiveView.getText().toString().equals(processor.orderContext.strings().invalidReferralMessage()));

        // The coupons screen lists the one coupon the code gave.
        CustomerCouponsActivity coupons = open(new TransitionFactory(host, 10), new ActivityNavigationConsumer(host, 24));
        RecyclerView list = coupons.findViewById(R.id.coupons_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("10%", ((TextView) list.getChildAt(0).findViewById(R.id.coupon_discount)).getText().toString());

        // The bar hides after its 3 s; another code's message then shows in it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(promo.findViewById(R.id.message_bar_text));
        code.editText.setText("WELCOME20");
        promo.findViewById(R.id.add_promo_activate).performClick();
        await(() -> promo.findViewById(R.id.message_bar_text) != null);
    }

    @Test
    public void referralsShareTheUsersCode() throws Exception {
        TransitionHost host = signIn();
        CustomerReferralsActivity referrals = open(new TransitionFactory(host, 7), new ActivityNavigationConsumer(host, 19));
        RecyclerView list = referrals.findViewById(R.id.referrals_list);
        await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.referral_share_button).performClick();
        Intent shared = shadowOf(referrals).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(server.session(new Address2(3, 4)).referralCode, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A returning user (SessionLinkTest's set-up) signed in on the stand-in; the screens' navigator host. */
    private TransitionHost signIn() throws Exception {
        Address2 installation = new Address2(3, 4);
        server.keepSession(installation).firstName = "Ann";
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        await(() -> processor.userSession.state == SessionState.SignedIn && processor.userSession.appConfig.connected);
        return processor.appComponent.locationStore.transitionHost();
    }

    private <T extends Activity> T open(Supplier screen, Consumer<Integer> navigator) {
        TransitionHost host = processor.appComponent.locationStore.transitionHost();
        host.request(new Object(), screen, navigator).subscribe();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!opened.getComponent().getClassName().startsWith("com.lanviren.taxi.customer.view.Customer")) {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(opened.getComponent().getClassName());
            return Robolectric.buildActivity(type, opened).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("not reached in 60 s");
    }
}
