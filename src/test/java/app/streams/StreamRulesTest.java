package app.streams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.design.customviews.TextField;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import action.ActionPayload;
import app.config2.ConfigLoader;
import app.message.Address2;
import app.presenters.UserInfoPresenter;
import app.processor.Processor;
import observers.CallbackObserver;
import server.TaxiServer;

/**
 * The stream rules on the user-info screen's own chains (FormPresenter variant 1): each
 * input's focus subject is filtered to focus losses and mapped to its *_INPUT_COMPLETED event, its
 * text changes are mapped to *_CHANGED events, and the merged actions reach UserInfoPresenter
 * through the Controller's CallbackObserver.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamRulesTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

    @After
    public void stopTheAppsLinkAndTheServer() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        com.lanviren.taxi.customer.StartProgram.awaitLinkLetGo(processor);
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theProfileScreensStreamsFilterMapAndStopWhenDisposed() throws Exception {
        // A returning user without a name: the start opens the user-info screen.
        Address2 installation = new Address2(3, 4);
        server.keepSession(installation);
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
        Intent opened = null;
        for (int i = 0; i < 1200 && opened == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(UserInfoActivity.class.getName())) opened = next;
            }
        }
        UserInfoPresenter presenter = (UserInfoPresenter) processor.controllers.get(opened.getIntExtra("controller_id", 0));
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, opened).setup().get();
        TextField name = info.findViewById(R.id.user_info_name);
        TextField email = info.findViewById(R.id.user_info_email);

        // Before a second subscriber comes, the screen's own subscription gets a typed name.
        name.setText("Bo");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bo", presenter.userName);

        List<String> seen = new ArrayList<>();
        CallbackObserver watcher = new CallbackObserver((java.util.function.Consumer<Object>) event -> {
            ActionPayload action = (ActionPayload) event;
            seen.add(action.type + (action.data != null ? " " + action.data : ""));
        }, (java.util.function.Consumer<Throwable>) Throwable::printStackTrace);
        w50.l.wrapStream(presenter.viewComponent.observable).c(watcher);
        // Mapped in order; the subjects give the new subscriber only what comes after it subscribed.
        name.setText("Ann");
        name.setText("Ann Lee");
        // Focus: the name's gain is filtered out, its loss passes (as the email takes the focus),
        // then the email's loss.
        name.editText.requestFocus();
        email.editText.requestFocus();
        name.editText.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("NAME_CHANGED Ann", "NAME_CHANGED Ann Lee", "NAME_INPUT_COMPLETED", "EMAIL_INPUT_COMPLETED"), seen);
        assertEquals("Ann Lee", presenter.userName);

        // Disposed, the watcher gets nothing more; the screen's own subscription goes on.
        watcher.dispose();
        name.setText("Ann Low");
        email.editText.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, seen.size());
        assertEquals("Ann Low", presenter.userName);
    }
}
