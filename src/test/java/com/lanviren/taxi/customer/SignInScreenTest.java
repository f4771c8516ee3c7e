/*
 * Walks a new installation with no session from the launcher through phone sign-up and code entry
 * to the main screen, then back to the profile's user-info screen. A TaxiServer runs for the whole
 * test inside try-with-resources. The auth screen first rejects a short number, leaving no sign-in
 * request, then sends a phone request for a valid one. The server keeps the code it sent on a
 * link's session, which the test reads to type a wrong code and then the right one. After sign-in,
 * a name typed on the user-info screen reaches the server session and the app's profile. The
 * @Before method clears the static subscription keys, and the @After method stops the app's hub,
 * because the application object persists in the process.
 */
package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.AuthActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.design.customviews.TextField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.drawer.MenuItem2;
import app.sidemenu.SideMenuTest;
import com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity;
import profile.screen.ProfileSection;
import app.config2.ConfigLoader;
import app.processor.Processor;
import server.TaxiServer;

@RunWith(RobolectricTestRunner.class)
public class SignInScreenTest {

    /** The app stays in this process: its link must not dial the next test's stand-in. */
    @org.junit.After
    public void stopTheAppsLink() throws Exception {
        // Read from the app's component factory rather than a field, since the test keeps its
        // processor local; it may be null, so it is checked.
        app.processor.Processor processor = ((com.lanviren.taxi.customer.application.PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        if (processor != null) {
            processor.hub.stop();
        }
        StartProgram.awaitLinkLetGo(processor);
    }

    @Before
    public void forgetTheResultContractsOfTheLastApplication() {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    /** The national number in the user-info screen's phone row (InputHolder: code, flag, then the number field). */
    private static String phoneNumber(UserInfoActivity info) {
        ViewGroup row = info.findViewById(R.id.edit_phone_layout);
        return ((TextField) row.getChildAt(row.getChildCount() - 1)).editText.getText().toString();
    }

    /**
     * Polls up to 600 rounds and sleeps 50 ms only while nothing has started; returns the first
     * intent of any class, or null after about 30 s.
     */
    private static Intent nextStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(next == null ? 50 : 0);
        }
        return next;
    }

    @Test
    public void aUserWithoutASessionTypesThePhoneNumberAndTheCodeAndReachesTheMainScreen() throws Exception {
        // Try-with-resources closes the server even when an assertion fails.
        try (TaxiServer server = new TaxiServer()) {
            // A new user, without a name: the start asks for one on the user-info screen.
            app.message.Address2 installation = new app.message.Address2(3, 4);
            // Only the installation id is written and no sessionId, unlike the signed-in tests,
            // and the launcher's first screen is expected to be AuthActivity.
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("INSTALLATION_ID_TAG", installation.toString()).commit();
            System.setProperty("taxi.server.urls", server.start());
            new ConfigLoader();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            ShadowActivity launcher = shadowOf(Robolectric.buildActivity(PassengerLauncherActivity.class).setup().get());
            Processor processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().getOrCreateProcessor(null);
            Intent next = null;
            // Polls the launcher's own shadow for 1200 rounds of 50 ms, about 60 s.
            for (int i = 0; i < 1200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = launcher.getNextStartedActivity();
            }
            assertNotNull("no screen was opened", next);
            AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
            ViewGroup phone = auth.findViewById(R.id.edit_phone_layout);
            // On this screen the phone row holds the code (child 0), the number field (child 1)
            // and the error text (child 2).
            assertEquals("+1", ((TextView) phone.getChildAt(0)).getText().toString());
            // A number that is no phone number is refused by the screen's own check: its message, and no code is asked for.
            ((TextView) phone.getChildAt(1)).setText("12345");
            shadowOf(Looper.getMainLooper()).idle();
            auth.findViewById(R.id.auth_request_code_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("This is not a valid phone number", ((TextView) phone.getChildAt(2)).getText().toString());
            assertEquals(android.view.View.VISIBLE, phone.getChildAt(2).getVisibility());
            // The request is still null, which proves the click sent nothing to the server.
            assertEquals(null, processor.userSession.signInRequest);
            ((TextView) phone.getChildAt(1)).setText("2015550123");
            shadowOf(Looper.getMainLooper()).idle();
            // After idling, the button must be enabled for the valid ten-digit number.
            assertTrue(auth.findViewById(R.id.auth_request_code_button).isEnabled());
            // The "I agree" box gates nothing (the first commit's PhoneSignupController enables Next on a valid number alone).
            assertTrue(!((android.widget.CheckBox) auth.findViewById(R.id.auth_checkbox)).isChecked());
            auth.findViewById(R.id.auth_request_code_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The request joins the code and the national number: "+1" and "2015550123" give
            // "+12015550123".
            assertEquals("+12015550123", ((api.PhoneNumberRequest) processor.userSession.signInRequest).phone);
            // The stand-in sends the phone a code, and the code screen opens.
            server.Session session = null;
            Intent codeScreen = null;
            // Each round scans every server link for a session holding a code for this phone and
            // checks what auth started; only the code screen ends the loop, so the session may
            // have been found in an earlier round.
            for (int i = 0; i < 1200 && codeScreen == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                for (server.Link link : server.links()) {
                    if (link.session != null && link.session.phoneCodes.containsKey("+12015550123")) session = link.session;
                }
                codeScreen = shadowOf(auth).getNextStartedActivity();
            }
            assertNotNull("no code was sent", session);
            assertNotNull("no code screen was opened", codeScreen);
            IdentityCodeActivity code = Robolectric.buildActivity(IdentityCodeActivity.class, codeScreen).setup().get();
            // A wrong code: the stand-in answers CODE_DOES_NOT_MATCH and the code screen shows its message.
            String sent = session.phoneCodes.get("+12015550123");
            // Flips only the first digit, keeping the length: a sent "4821" becomes "0821" and
            // "0375" becomes "1375", so the typed code always differs from the sent one.
            code.getCodeEdit().setText(sent.startsWith("0") ? "1" + sent.substring(1) : "0" + sent.substring(1));
            TextView codeError = code.findViewById(R.id.identity_code_error);
            // Polls until the error view gets any text, then compares the text itself.
            for (int i = 0; i < 1200 && codeError.getText().length() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("This code does not match the one we sent", codeError.getText().toString());
            // The wrong code leaves the code screen open and the server session signed out.
            assertTrue(!code.isFinishing() && !session.signedIn);
            code.getCodeEdit().setText(sent);
            // The code signs the user in: the stand-in's session and the app's.
            for (int i = 0; i < 1200 && processor.userSession.state != app.session2.SessionState.SignedIn; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("not signed in", session.signedIn);
            assertEquals(app.session2.SessionState.SignedIn, processor.userSession.state);
            // The code screen and the sign-up close, the user types a name on the user-info screen and goes on to the main screen.
            String started = null;
            Intent n = null;
            // Takes one started intent per round, keeping the last class name seen; the loop ends
            // as soon as the main screen's intent arrives, so n then holds that intent for
            // building the main screen below.
            for (int i = 0; i < 1200 && !CustomerMainActivity.class.getName().equals(started); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                n = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                started = n != null ? n.getComponent().getClassName() : started;
                if (n != null && UserInfoActivity.class.getName().equals(started)) {
                    UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, n).setup().get();
                    // The user's details (173) came with the sign-in: the phone signed in with.
                    assertEquals("2015550123", phoneNumber(info));
                    ((TextField) info.findViewById(R.id.user_info_name)).setText("Ann Lee");
                    shadowOf(Looper.getMainLooper()).idle();
                    info.findViewById(R.id.user_info_save).performClick();
                }
            }
            assertTrue(code.isFinishing());
            assertEquals("Ann", session.firstName);
            assertEquals("Lee", session.lastName);
            assertEquals(CustomerMainActivity.class.getName(), started);
            // The saved name is the session's profile, and the profile page's user-info row shows it with the phone.
            for (int i = 0; i < 600 && processor.userSession.profile.lastName == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Ann", processor.userSession.profile.firstName);
            assertEquals("Lee", processor.userSession.profile.lastName);
            CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class, n).setup().get();
            // Opens the profile page from the main screen built with the intent the loop kept.
            Intent profile = SideMenuTest.openFromMenu(main, MenuItem2.PROFILE, ListPageActivity.class);
            ListPageActivity page = Robolectric.buildActivity(ListPageActivity.class, profile).setup().get();
            // The page's rows exist only once its state has a value, which tap needs to find the
            // row's label.
            for (int i = 0; i < 600 && page.getPageState().getValue() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            SettingsTest.tap(page, ProfileSection.USER_INFO);
            // Takes the next started intent, expected to be the user-info screen opened by tapping
            // the row.
            UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, nextStarted()).setup().get();
            assertEquals("Ann Lee", ((TextField) info.findViewById(R.id.user_info_name)).editText.getText().toString());
            assertEquals("2015550123", phoneNumber(info));
        }
    }
}
