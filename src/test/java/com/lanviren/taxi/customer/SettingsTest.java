package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.itsmyride.passenger.R;

import com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import app.config2.ConfigLoader;
import app.contact.action.StatusFilter;
import app.message.Address2;
import app.model.value.TaggedValue;
import app.presenters.MenuItemKind;
import app.processor.Processor;
import app.sidemenu.SideMenuTest;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import app.screens.ThemeMode;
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
        StartProgram.awaitLinkLetGo(processor);
        System.clearProperty("taxi.server.urls"); // the tests after this one set their own server
        // The night mode is process-wide: the next test starts with the default.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theSettingsRowsOpenTheThemeChoiceAndTheBrandsLinksAndCallIt() throws Exception {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        server.brandWebsite = "https://help.brand.example/";
        server.brandPhone = "+4930123456";
        server.keepSession(new Address2(3, 4)).firstName = "Ann";
        server.keepSession(new Address2(3, 4)).lastName = "Lee";
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("INSTALLATION_ID_TAG", new Address2(3, 4).toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = app.getComponentFactory().processor;
        // The settings page, opened from the main screen's side menu.
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class, started(CustomerMainActivity.class.getName())).setup().get();
        SideMenuTest.tapEntry(SideMenuTest.openMenu(main), 5);
        ListPageActivity settings = openedPage();
        // Get in touch lists the brand's links; its help link opens in the browser.
        tap(settings, MenuItemKind.GET_IN_TOUCH);
        ListPageActivity contacts = openedPage();
        tap(contacts, StatusFilter.HELP);
        Intent view = started(Intent.ACTION_VIEW);
        assertEquals("https://help.brand.example/", view == null ? null : view.getDataString());
        // Its Call asks first; the dialog's call button dials the brand's phone.
        tap(contacts, StatusFilter.CALL);
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = started(Intent.ACTION_VIEW);
        assertEquals("tel:+4930123456", call == null ? null : call.getDataString());
        contacts.onBackPressed();
        // Appearance opens the theme choice, whose dark option switches the night mode.
        tap(settings, MenuItemKind.APPEARANCE);
        ListPageActivity themes = openedPage();
        assertNotEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        tap(themes, ThemeMode.DARK_MODE);
        // One task at a time until the mode switches: the switch then recreates every activity still there (other
        // tests' too, with their controller ids), which this test leaves be.
        for (int i = 0; i < 6000 && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(10);
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** The next activity the app starts with the action, or of the class, skipping the others started before it. */
    private static Intent started(String actionOrClass) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (actionOrClass.equals(next.getAction()) || next.getComponent() != null && actionOrClass.equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** The list page that the app starts next, set up and showing its rows. */
    static ListPageActivity openedPage() throws Exception {
        Intent intent = started(ListPageActivity.class.getName());
        assertNotNull(intent);
        ListPageActivity page = Robolectric.buildActivity(ListPageActivity.class, intent).setup().get();
        for (int i = 0; i < 600 && page.getPageState().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return page;
    }

    /** Taps the page's row of the tag as a finger would: a press and a release on the row's button in its Compose view. */
    public static void tap(ListPageActivity page, Enum tag) throws Exception {
        String label = null;
        for (TaggedValue item : page.getPageState().getValue().items) {
            label = item.tag == tag ? String.valueOf(item.value) : label;
        }
        ViewRootForTest root = (ViewRootForTest) ((ViewGroup) page.findViewById(R.id.compose_view)).getChildAt(0);
        Rect bounds = null;
        for (int i = 0; i < 600 && (bounds = find(root.getSemanticsOwner().getRootSemanticsNode(), label)) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull(label, bounds);
        float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
        long now = SystemClock.uptimeMillis();
        root.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.getView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Where the node that shows the text sits in its root, or null. */
    private static Rect find(SemanticsNode node, String text) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) {
            return node.getBoundsInRoot();
        }
        for (SemanticsNode child : node.getChildren()) {
            Rect found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
