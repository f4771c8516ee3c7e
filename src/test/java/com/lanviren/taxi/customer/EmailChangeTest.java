package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.design.customviews.TextField;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.ConfigLoader;
import app.message.Address2;
import app.processor.Processor;
import app.sidemenu.SideMenuTest;
import app.screens.ProfileMergePresenter;
import profile.screen.ProfileSection;
import server.Session;
import server.TaxiServer;

@RunWith(RobolectricTestRunner.class)
public class EmailChangeTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

    @After
    public void stopTheAppsLinkAndTheServer() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
        System.clearProperty("taxi.server.urls"); // the tests after this one set their own server
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    private Intent next(PassengerApp app, String screen) throws Exception {
        for (int i = 0; i < 1200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(screen)) return next;
            }
        }
        return null;
    }

    /** A returning user without a name (the held session of installation 3-4): the start opens the user-info screen. */
    private UserInfoActivity startAtUserInfo(PassengerApp app) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("INSTALLATION_ID_TAG", new Address2(3, 4).toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = app.getComponentFactory().processor;
        return Robolectric.buildActivity(UserInfoActivity.class, next(app, UserInfoActivity.class.getName())).setup().get();
    }

    @Test
    public void theUserChangesThePhoneByItsCode() throws Exception {
        Session held = server.keepSession(new Address2(3, 4));
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        UserInfoActivity info = startAtUserInfo(app);
        ((TextField) info.findViewById(R.id.user_info_name)).setText("Ann Lee");
        // The phone row's number field (after the layout's own field, the region's code and flag).
        ((TextField) ((android.view.ViewGroup) info.findViewById(R.id.edit_phone_layout)).getChildAt(3)).setText("2015550123");
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.user_info_save).performClick();
        // The save sends the phone a code (PhoneNumberRequest); the code typed on the code screen changes the phone.
        IdentityCodeActivity code = Robolectric.buildActivity(IdentityCodeActivity.class, next(app, IdentityCodeActivity.class.getName())).setup().get();
        String phone = held.phoneCodes.keySet().iterator().next();
        code.getCodeEdit().setText(held.phoneCodes.get(phone));
        for (int i = 0; i < 600 && !phone.equals(held.phone); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(phone.endsWith("2015550123"));
        assertEquals(phone, held.phone);
    }

    @Test
    public void aPhoneTypedWithSpacesAndADashGetsItsCodeAtItsDigits() throws Exception {
        Session held = server.keepSession(new Address2(3, 4));
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        UserInfoActivity info = startAtUserInfo(app);
        ((TextField) info.findViewById(R.id.user_info_name)).setText("Ann Lee");
        ((TextField) ((android.view.ViewGroup) info.findViewById(R.id.edit_phone_layout)).getChildAt(3)).setText("201 555-0123");
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.user_info_save).performClick();
        // The code is sent to the number as digits, as for the number typed without separators.
        next(app, IdentityCodeActivity.class.getName());
        String phone = held.phoneCodes.keySet().iterator().next();
        assertTrue(phone, phone.endsWith("2015550123"));
    }

    @Test
    public void theUserChangesTheEmailAndAClearedOneIsRefused() throws Exception {
        Session held = server.keepSession(new Address2(3, 4));
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        UserInfoActivity info = startAtUserInfo(app);
        ((TextField) info.findViewById(R.id.user_info_name)).setText("Ann Lee");
        ((TextField) info.findViewById(R.id.user_info_email)).setText("ann@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.user_info_save).performClick();
        // The e-mail goes to the server (EmailVerificationRequest), the name with the profile's update; the start goes on.
        Intent main = next(app, CustomerMainActivity.class.getName());
        assertEquals("ann@example.com", held.email);
        // The profile page's user-info row shows the kept e-mail (the user's details, 173).
        for (int i = 0; i < 600 && processor.userSession.profile.lastName == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SideMenuTest.tapEntry(SideMenuTest.openMenu(Robolectric.buildActivity(CustomerMainActivity.class, main).setup().get()), 0);
        ListPageActivity page = Robolectric.buildActivity(ListPageActivity.class, next(app, ListPageActivity.class.getName())).setup().get();
        for (int i = 0; i < 600 && page.getPageState().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SettingsTest.tap(page, ProfileSection.USER_INFO);
        info = Robolectric.buildActivity(UserInfoActivity.class, next(app, UserInfoActivity.class.getName())).setup().get();
        TextField email = info.findViewById(R.id.user_info_email);
        assertEquals("ann@example.com", email.editText.getText().toString());
        // The form's own check refuses a cleared e-mail, with its message on the field.
        email.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.user_info_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(strings.ResourceStrings.create(app).invalidEmailText(), email.assistiveView.getText().toString());
        assertEquals("ann@example.com", held.email);
        // A server that confirms e-mails by a code: the save opens the code screen (ProfileMergePresenter).
        server.emailCodes = true;
        email.setText("ann.lee@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.user_info_save).performClick();
        IdentityCodeActivity code = Robolectric.buildActivity(IdentityCodeActivity.class, next(app, IdentityCodeActivity.class.getName())).setup().get();
        ProfileMergePresenter merge = (ProfileMergePresenter) code.controller;
        // A wrong code is refused by the server's check (CheckCodeRequest): the screen stays, the e-mail is not kept.
        String sent = held.contactCodes.get("ann.lee@example.com");
        code.getCodeEdit().setText(sent.equals("000000") ? "111111" : "000000");
        // The check's answer ends its subscription on the app's link thread before the screen is told (a post to the main thread).
        for (int i = 0; i < 600 && (!merge.checkDisposable.isDisposed()
                || ((android.widget.TextView) code.findViewById(R.id.identity_code_error)).getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(code.isFinishing());
        assertEquals(strings.ResourceStrings.create(app).codeDoesNotMatchText(),
                ((android.widget.TextView) code.findViewById(R.id.identity_code_error)).getText().toString());
        assertEquals("ann@example.com", held.email);
        // The sent code passes the check, the update (UpdateProfileRequest) keeps the e-mail, the code screen closes
        // and the user-info screen saves the profile and closes.
        code.getCodeEdit().setText(sent);
        for (int i = 0; i < 600 && !info.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(code.isFinishing());
        assertTrue(info.isFinishing());
        assertEquals("ann.lee@example.com", held.email);
    }
}
