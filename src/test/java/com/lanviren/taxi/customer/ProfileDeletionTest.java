/*
 * Drives the passenger app under Robolectric against a local TaxiServer through deleting a
 * signed-in profile: user info, the verification-code screen, a final dialog, then back at
 * sign-in. The launcher resumes a held session because the test first stores the installation and
 * session ids in the default shared preferences. Each next screen is found by pulling the intents
 * the app started from the shadow application and building that activity from its intent. The
 * after-method stops the processor's hub, closes the server and waits for the link to let go, then
 * clears the server-URL property and the static subscription keys, so no state reaches the next
 * test.
 */
package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.ProfileDeletionActivity;

import com.lanviren.taxi.android.presentation.view.AuthActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.ConfigLoader;
import app.message.Address2;
import app.processor.Processor;
import server.Session;
import server.TaxiServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileDeletionTest {
    private final TaxiServer server = new TaxiServer();
    /**
     * Set only once the launcher is built; the after-method's null check covers a test that fails
     * before that.
     */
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

    /**
     * Polls up to 1200 times with 50 ms sleeps (about 60 s), idling the main looper each pass so
     * posted work can start screens; returns null if the screen never opens.
     */
    private static Intent next(PassengerApp app, Class<?> screen) throws Exception {
        for (int i = 0; i < 1200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every queued intent on each pass, so intents for other screens are dropped
            // and only the first matching one is returned.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(screen.getName())) return next;
            }
        }
        return null;
    }

    @Test
    public void aSignedInUserDeletesTheProfileAndIsBackAtSignIn() throws Exception {
        // A returning user without a name: the start opens the user-info screen.
        Address2 installation = new Address2(3, 4);
        // The held session is kept to check, at the end, that the server's session for this
        // installation is replaced.
        Session held = server.keepSession(installation);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        // Cleared before the app starts so keys left from an earlier test don't remain.
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        // The URL property must be set before ConfigLoader is created and the launcher built,
        // since both follow it here.
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        processor = app.getComponentFactory().processor;
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next(app, UserInfoActivity.class)).setup().get();
        // The server's full account (PassengerProperties' enabled) shows the delete button; it asks for the code shown.
        info.findViewById(R.id.user_info_delete_profile).performClick();
        ProfileDeletionActivity code = Robolectric.buildActivity(ProfileDeletionActivity.class, next(app, ProfileDeletionActivity.class)).setup().get();
        String shown = ((TextView) code.findViewById(R.id.profile_deletion_verification_code_text)).getText().toString();
        // Its toolbar shows the screen's title.
        assertEquals(strings.ResourceStrings.create(app).verificationTitle(), ((TextView) code.findViewById(R.id.toolbar_title)).getText().toString());
        // The code field takes no more than the code's four digits.
        ((TextView) code.findViewById(R.id.profile_deletion_verification_code_edit)).setText(shown + "1");
        assertEquals(shown, ((TextView) code.findViewById(R.id.profile_deletion_verification_code_edit)).getText().toString());
        // A wrong code (its first digit changed) is refused with its message; the screen stays.
        ((TextView) code.findViewById(R.id.profile_deletion_verification_code_edit)).setText((shown.startsWith("9") ? "8" : "9") + shown.substring(1));
        // Idling runs the posted work, so the error text is set before it is read.
        code.findViewById(R.id.profile_deletion_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView error = code.findViewById(R.id.profile_deletion_verification_code_error_text);
        assertEquals(strings.ResourceStrings.create(app).codeDoesNotMatchText(), error.getText().toString());
        // The error must be visible and the screen still open, not closed by the refused code.
        assertTrue(error.isShown() && !code.isFinishing());
        ((TextView) code.findViewById(R.id.profile_deletion_verification_code_edit)).setText(shown);
        code.findViewById(R.id.profile_deletion_confirm_button).performClick();
        // The typed code confirmed, the user-info screen asks once more; its proceed button deletes the profile.
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Unlike next, this loop keeps draining intents until one for the sign-in screen appears,
        // up to about 60 s, ignoring any others.
        boolean signIn = false;
        for (int i = 0; i < 1200 && !signIn; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                signIn |= next.getComponent().getClassName().equals(AuthActivity.class.getName());
            }
        }
        // The server's session for the installation is now a different object from the held one.
        assertNotSame(held, server.session(installation));
        assertTrue(signIn);
    }
}
