/*
 * Drives a signed-in passenger through the promo features against an in-process TaxiServer under
 * Robolectric, by taps and typing. A view intent, or a link stored in preferences, opens the
 * add-promo screen, and the side menu's promo page leads to coupons and referrals. Each test calls
 * start, which seeds the server session and the preferences, points the app at the server through
 * a system property, builds the launcher and waits for sign-in. opened takes the next matching
 * started intent off the application's shadow and builds that activity, while await pumps the main
 * looper until a condition holds. The @After method stops the processor's hub and the server, then
 * clears the process-wide property and subscription keys.
 */
package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.config2.ConfigLoader;
import app.drawer.MenuItem2;
import app.message.Address2;
import app.presenters.RewardType;
import app.processor.Processor;
import app.session2.SessionState;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerAddPromoActivity;
import com.lanviren.taxi.customer.view.CustomerCouponsActivity;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.CustomerReferralsActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.design.customviews.TextField;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import server.TaxiServer;

/** Promo codes, coupons and referrals of a signed-in passenger, from the launcher by taps and typing. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PromoScreenTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private final TaxiServer server = new TaxiServer();
    /**
     * Set only inside start, after the launcher has built the app's components; it stays null when
     * a test fails earlier, hence the null check on teardown.
     */
    private Processor processor;

    /**
     * The hub is stopped before the server closes, and the system property and static subscription
     * keys are cleared because they outlive this test and would leak into the next test's start.
     */
    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
        System.clearProperty("taxi.server.urls");
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void aPromoLinkOpensTheCodeScreenWhoseCodesCouponsTheCouponsScreenLists() throws Exception {
        // The query carries the promo-code navigation type and the code NOSUCHCODE; start hands
        // this intent to the launcher as its starting intent.
        CustomerMainActivity main = start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.example/navigate?NAVIGATION_INFO_TYPE=NAVIGATE_TO_PROMO_CODE_TYPE&NAVIGATE_TO_PROMO_CODE_KEY=NOSUCHCODE")));
        // The link opens the add-promo screen with its code, checked at once: the server never issued it.
        CustomerAddPromoActivity promo = opened(CustomerAddPromoActivity.class);
        TextField code = promo.findViewById(R.id.add_promo_promo_code);
        // The expected text is read from the app's own strings through the processor's order
        // context, so the check follows the app's wording rather than a fixed sentence.
        await(() -> code.assistiveView.getText().toString().equals(processor.orderContext.strings().invalidReferralMessage()));
        assertEquals("NOSUCHCODE", code.editText.getText().toString());
        // A code the server accepts replaces the rejected one; success is seen only as the message
        // bar's view appearing.
        code.editText.setText("ride10");
        promo.findViewById(R.id.add_promo_activate).performClick();
        await(() -> promo.findViewById(R.id.message_bar_text) != null);
        assertEquals("Promo code activated", ((TextView) promo.findViewById(R.id.message_bar_text)).getText().toString());
        // The same code again is refused with the app's message.
        promo.findViewById(R.id.add_promo_activate).performClick();
        // Nothing is retyped, so the second click resends ride10 itself.
        await(() -> code.assistiveView.getText().toString().equals(processor.orderContext.strings().usedReferralMessage()));
        // The bar hides after its 3 s; another code's message then shows in it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(promo.findViewById(R.id.message_bar_text));
        code.editText.setText("WELCOME20");
        promo.findViewById(R.id.add_promo_activate).performClick();
        await(() -> promo.findViewById(R.id.message_bar_text) != null);
        // Back returns to the main screen, whose side menu is used next.
        promo.onBackPressed();

        // The side menu's promo entry, its coupons row: the codes' two coupons; Done closes the screen.
        SettingsTest.tap(fromSideMenu(main), RewardType.COUPONS);
        CustomerCouponsActivity coupons = opened(CustomerCouponsActivity.class);
        RecyclerView list = coupons.findViewById(R.id.coupons_list);
        // Two rows, one for each code activated above: ride10 and WELCOME20.
        await(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out; the 480×800 box
        // makes room for the first row so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("10%", ((TextView) list.getChildAt(0).findViewById(R.id.coupon_discount)).getText().toString());
        coupons.findViewById(R.id.toolbar_button_right).performClick();
        await(coupons::isFinishing);
        // The link was taken once: a later start of the main screen opens no add-promo screen.
        Robolectric.buildActivity(CustomerMainActivity.class, main.getIntent()).setup();
        // Three seconds of looper time let any start the new main screen posts run before the
        // started intents are drained.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Drains every intent still queued, older ones included; none may target the add-promo
        // screen.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(!next.getComponent().getClassName().equals(CustomerAddPromoActivity.class.getName()));
        }
    }

    /** A saved page's link opens the page an earlier link stored under short_link_tag: here a promo code's. */
    @Test
    public void aSavedPageLinkOpensTheStoredPage() throws Exception {
        // Written before start so the stored link is already in preferences when the saved-page
        // link reaches the launcher.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("short_link_tag", "https://app.example/navigate?NAVIGATION_INFO_TYPE=NAVIGATE_TO_PROMO_CODE_TYPE&NAVIGATE_TO_PROMO_CODE_KEY=NOSUCHCODE").commit();
        // This link names only the page type and no code, so NOSUCHCODE can reach the code field
        // only from the stored preference.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/navigate?NAVIGATION_INFO_TYPE=NAVIGATE_TO_SAVED_PAGE_TYPE")));
        // The stored page's code is checked at once, as its own link's is: the server never issued it.
        TextField code = opened(CustomerAddPromoActivity.class).findViewById(R.id.add_promo_promo_code);
        await(() -> code.assistiveView.getText().toString().equals(processor.orderContext.strings().invalidReferralMessage()));
    }

    @Test
    public void referralsShareTheUsersCode() throws Exception {
        // Started without a link; the launcher receives a null intent.
        SettingsTest.tap(fromSideMenu(start(null)), RewardType.REFERRALS);
        CustomerReferralsActivity referrals = opened(CustomerReferralsActivity.class);
        RecyclerView list = referrals.findViewById(R.id.referrals_list);
        await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.referral_share_button).performClick();
        // Read from the referrals activity's own shadow, so only intents it started count.
        Intent shared = shadowOf(referrals).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The expected text is the referral code of the server session kept under installation
        // 3,4, the address start writes to preferences.
        assertEquals(server.session(new Address2(3, 4)).referralCode, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A returning user (SessionLinkTest's set-up) starting the app, with the link if one is given: the main screen. */
    private CustomerMainActivity start(Intent link) throws Exception {
        Address2 installation = new Address2(3, 4);
        server.keepSession(installation).firstName = "Ann";
        server.keepSession(installation).lastName = "Lee";
        // server.start() returns the value for the property, which is set before the config loader
        // and the launcher are created.
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // The installation address matches the server session kept above; sessionId holds a
        // separate address, 1,2.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        Robolectric.buildActivity(PassengerLauncherActivity.class, link).setup();
        processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        // Both conditions must hold: signed in and the app config connected, before the main
        // screen is looked for.
        await(() -> processor.userSession.state == SessionState.SignedIn && processor.userSession.appConfig.connected);
        return opened(CustomerMainActivity.class);
    }

    /** The side menu's promo entry tapped: the rewards page. */
    private static com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity fromSideMenu(CustomerMainActivity main) throws Exception {
        main.findViewById(R.id.main_open_side_menu).performClick();
        RecyclerView entries = main.findViewById(R.id.side_menu_top_items);
        // The adapter position is taken as the enum's ordinal, so this depends on the side menu
        // listing MenuItem2 entries in declaration order.
        await(() -> entries.findViewHolderForAdapterPosition(MenuItem2.PROMO.ordinal()) != null);
        entries.findViewHolderForAdapterPosition(MenuItem2.PROMO.ordinal()).itemView.performClick();
        return SettingsTest.openedPage();
    }

    /** The next screen of the type the app starts (the others started before it skipped), set up. */
    private static <T extends Activity> T opened(Class<T> type) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] opened = {null};
        await(() -> {
            // Polls only while nothing has matched, discarding intents of other classes and
            // leaving later ones queued: with Main, AddPromo, X queued, Main is dropped, AddPromo
            // is taken and X stays.
            for (Intent next; opened[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                opened[0] = next.getComponent().getClassName().equals(type.getName()) ? next : null;
            }
            return opened[0] != null;
        });
        T screen = Robolectric.buildActivity(type, opened[0]).setup().get();
        // Runs the tasks posted during setup so the screen's views are filled before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * At most 600 rounds of idling, checking and then sleeping 100 ms, about 60 s of wall time;
     * the main looper is idled before each check so posted work runs first.
     */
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
