/*
 * Drives the passenger app under Robolectric against an in-process TaxiServer, from the launcher
 * to the wallet screen and then to the default-tip screen. The server session is prepared first,
 * with a name and one EUR wallet. The installation and session addresses go into default
 * preferences, and the server URL goes into a system property, all before ConfigLoader and the
 * launcher activity are created. Every wait is a poll of up to 600 rounds. Each round idles the
 * main looper and sleeps 100 ms, so a step may take about a minute. The @After method stops the
 * processor's hub and the server and clears the subscription keys, so the next test starts without
 * them.
 */
package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerDefaultTipActivity;
import com.lanviren.taxi.customer.view.CustomerWalletActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import app.config2.ConfigLoader;
import app.drawer.MenuItem2;
import app.sidemenu.SideMenuTest;
import app.message.Address2;
import app.message.Currency2;
import app.processor.Processor;
import app.session2.SessionState;
import server.Session;
import server.TaxiServer;
import strings.LocalizedStrings;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DefaultTipTest {
    private final TaxiServer server = new TaxiServer();
    /**
     * Null until the launcher has built the component factory; it is set only after sign-in
     * starts.
     */
    private Processor processor;

    @After
    public void stopTheServer() throws Exception {
        // Guards a test that failed before the processor was read; the server is still closed
        // either way.
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theWalletsTipsRowOpensTheDefaultTipScreenWhosePickedTipTheRowThenShows() throws Exception {
        // A returning user with a wallet (WalletScreenTest's set-up).
        Address2 installation = new Address2(3, 4);
        server.keepSession(installation).firstName = "Ann";
        server.keepSession(installation).lastName = "Lee";
        server.keepSession(installation).wallets.add(new Session.Wallet(new Address2(5, 6), "Ride credit", new Address2(7, 8), Currency2.EUR));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        processor = app.getComponentFactory().processor;
        // Waits for sign-in and a connected app config without asserting, so a timeout surfaces
        // later as a failed lookup or assertion.
        for (int i = 0; i < 600 && !(processor.userSession.state == SessionState.SignedIn
                && processor.userSession.appConfig.connected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        // The wallet, opened by the main screen's side menu: its tips row says no tip is set yet.
        Intent opened = SideMenuTest.openFromMenu(SideMenuTest.mainScreen(), MenuItem2.WALLET, CustomerWalletActivity.class);
        CustomerWalletActivity wallet = Robolectric.buildActivity(CustomerWalletActivity.class, opened).setup().get();
        LocalizedStrings texts = processor.orderContext.strings;
        RecyclerView actions = wallet.findViewById(R.id.wallet_action_list);
        // Stays null if no row ever matches the tips title; the getParent call below then throws a
        // NullPointerException.
        TextView tipsRow = null;
        for (int i = 0; i < 600 && tipsRow == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            // Each round rescans every visible row after idling, because the wallet's action list
            // may bind its rows later than the first pass.
            for (int row = 0; row < actions.getChildCount(); row++) {
                TextView title = actions.getChildAt(row).findViewById(R.id.action_item_main_text);
                // The ternary keeps an earlier match when a later row differs, so a match is never
                // overwritten with null.
                tipsRow = texts.tipsTitle().equals(title.getText().toString()) ? title : tipsRow;
            }
        }
        // The secondary text shares the title's parent; this same view is read again after the
        // pick, so the assertion there sees the wallet row's live text.
        TextView tipShown = ((android.view.View) tipsRow.getParent()).findViewById(R.id.action_item_secondary_text);
        assertEquals(texts.noTipSelected(), tipShown.getText().toString());

        // The tips row opens the default-tip screen, which offers the tips as percentages.
        ((android.view.View) tipsRow.getParent().getParent()).performClick();
        // Reset so the loop waits for a fresh intent. Each round drains every started intent and
        // keeps the last one for the default-tip screen.
        opened = null;
        for (int i = 0; i < 600 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                opened = next.getComponent().getClassName().equals(CustomerDefaultTipActivity.class.getName()) ? next : opened;
            }
        }
        CustomerDefaultTipActivity tips = Robolectric.buildActivity(CustomerDefaultTipActivity.class, opened).setup().get();
        RecyclerView options = tips.findViewById(R.id.default_tip_tips_list);
        // Index 1 is read below, so at least two options must be laid out first.
        for (int i = 0; i < 600 && options.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(texts.tipsTitle(), ((TextView) tips.findViewById(R.id.default_tip_cancel)).getText().toString());
        // The expected label comes from the app's own formatter, so the check holds in any locale.
        // For example, 0.1 would show as 10% in English.
        String tenPercent = processor.orderContext.numberFormatter().formatPercent(0.1);
        TextView ten = options.getChildAt(1).findViewById(R.id.tip_button);
        assertEquals(tenPercent, ten.getText().toString());

        // Picking 10% saves it as the default and closes the screen; the wallet's row shows it.
        options.getChildAt(1).performClick();
        // Both conditions are needed: the tip screen finishing and the wallet row's text changing
        // to the same percentage label.
        for (int i = 0; i < 600 && !(tips.isFinishing() && tenPercent.equals(tipShown.getText().toString())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(tips.isFinishing());
        assertEquals(tenPercent, tipShown.getText().toString());
    }
}
