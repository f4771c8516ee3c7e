package app.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.config2.ConfigLoader;
import app.message.Address2;
import app.processor.Processor;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.application.PassengerApp;
import app.api.BookingStage;
import app.drawer.MenuItem2;
import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;
import app.presenters.MenuItemKind;
import profile.screen.ProfileSection;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.android.presentation.view.NotificationsActivity;
import com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.CustomerTripsActivity;
import com.lanviren.taxi.customer.view.CustomerWalletActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import server.TaxiServer;

/** The main screen's side menu lists its entries, and each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SideMenuTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        com.lanviren.taxi.customer.StartProgram.awaitLinkLetGo(processor);
        System.clearProperty("taxi.server.urls"); // the tests after this one set their own server
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theDrawerListsTheMenuAndEachEntryOpensItsScreen() throws Exception {
        Intent main = startAsReturningUser();
        CustomerMainActivity screen = Robolectric.buildActivity(CustomerMainActivity.class, main).setup().get();
        RecyclerView entries = openMenu(screen);
        // Every entry but become-a-driver (no link for it), in MenuItem2's order, each with its title (the wallet's one).
        assertEquals(MenuItem2.values().length - 1, entries.getAdapter().getItemCount());
        TextView wallet = entries.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.side_menu_item_main_text);
        assertEquals(strings.ResourceStrings.create(screen).walletTitle(), wallet.getText().toString());
        // The screens that come up: profile, notifications, wallet, trips, promo (the rewards page), settings and
        // feedback (profile, promo, settings and feedback are list pages).
        String[] screens = {ListPageActivity.class.getName(), NotificationsActivity.class.getName(), CustomerWalletActivity.class.getName(),
                CustomerTripsActivity.class.getName(), ListPageActivity.class.getName(), ListPageActivity.class.getName(), ListPageActivity.class.getName()};
        for (int position = 0; position < screens.length; position++) {
            tapEntry(entries, position);
            Intent opened = null;
            for (int i = 0; i < 600 && opened == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Thread.sleep(100);
            }
            assertEquals(screens[position], opened == null ? null : opened.getComponent().getClassName());
            if (position == 0 || position >= 5) {
                // The profile page lists the user's info first, the settings page the appearance, the feedback page
                // the ride stages the server takes feedback about (the stand-in's five, pending first).
                ListPageActivity page = Robolectric.buildActivity(ListPageActivity.class, opened).setup().get();
                for (int i = 0; i < 600 && page.getPageState().getValue() == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(100);
                }
                assertEquals(position == 0 ? ProfileSection.USER_INFO : position == 5 ? MenuItemKind.APPEARANCE : BookingStage.PENDING,
                        page.getPageState().getValue().items.get(0).tag);
                if (position == 6) {
                    // A tapped stage opens its feedback screen: its title, comment hint and send button.
                    assertEquals(5, page.getPageState().getValue().items.size());
                    com.lanviren.taxi.customer.SettingsTest.tap(page, BookingStage.COMPLETED);
                    FeedbackDetailsActivity details = Robolectric.buildActivity(FeedbackDetailsActivity.class,
                            started(FeedbackDetailsActivity.class)).setup().get();
                    shadowOf(Looper.getMainLooper()).idle();
                    assertEquals(strings.ResourceStrings.create(details).getPrimaryLabel(),
                            ((TextView) details.findViewById(R.id.feedback_details_page_title)).getText().toString());
                    // Send is disabled while the comment is empty or blank (the presenter's check), enabled once it
                    // holds text; the comment sent is kept with its stage, and the screen closes.
                    android.view.View send = details.findViewById(R.id.feedback_details_send_button);
                    android.widget.EditText comment = ((com.lanviren.taxi.design.customviews.TextField) details.findViewById(R.id.feedback_details_edit)).editText;
                    awaitEnabled(send, false);
                    comment.setText("Smooth ride");
                    awaitEnabled(send, true);
                    assertEquals(strings.ResourceStrings.create(details).getInputHint(), String.valueOf(comment.getHint()));
                    comment.setText("   ");
                    awaitEnabled(send, false);
                    comment.setText("Smooth ride");
                    awaitEnabled(send, true);
                    send.performClick();
                    for (int i = 0; i < 600 && !details.isFinishing(); i++) {
                        shadowOf(Looper.getMainLooper()).idle();
                        Thread.sleep(100);
                    }
                    assertEquals(BookingStage.COMPLETED, server.feedback.get(0).topic);
                    assertEquals("Smooth ride", server.feedback.get(0).text);
                    assertTrue(details.isFinishing());
                }
                if (position == 0) {
                    // The user-info row opens the user's info.
                    com.lanviren.taxi.customer.SettingsTest.tap(page, ProfileSection.USER_INFO);
                    Intent info = null;
                    for (int i = 0; i < 600 && info == null; i++) {
                        shadowOf(Looper.getMainLooper()).idle();
                        info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                        Thread.sleep(100);
                    }
                    assertEquals(UserInfoActivity.class.getName(), info == null ? null : info.getComponent().getClassName());
                }
            }
            // The screen closes: the main screen may open the next one.
            processor.controllers.get(opened.getIntExtra("controller_id", -1)).cancel();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the view is enabled or disabled as asked, and checks it is. */
    private static void awaitEnabled(android.view.View view, boolean enabled) throws Exception {
        for (int i = 0; i < 600 && view.isEnabled() != enabled; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(enabled, view.isEnabled());
    }

    /** The main screen's side menu, opened by its button: its entries, once listed. */
    public static RecyclerView openMenu(CustomerMainActivity screen) throws Exception {
        screen.findViewById(R.id.main_open_side_menu).performClick();
        DrawerLayout drawer = screen.findViewById(R.id.side_menu_drawer_layout);
        for (int i = 0; i < 600 && !drawer.isDrawerOpen(screen.getMenuView()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            drawer.computeScroll(); // the drawer slides in as it is drawn
        }
        assertTrue(drawer.isDrawerOpen(screen.getMenuView()));
        RecyclerView entries = screen.findViewById(R.id.side_menu_top_items);
        for (int i = 0; i < 600 && entries.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return entries;
    }

    /** Taps the side menu's entry at the position (the profile is 0, the settings 5). */
    public static void tapEntry(RecyclerView entries, int position) {
        entries.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        entries.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The main screen the launcher started (the screens started before it passed over), built. */
    public static CustomerMainActivity mainScreen() throws Exception {
        return Robolectric.buildActivity(CustomerMainActivity.class, started(CustomerMainActivity.class)).setup().get();
    }

    /** The main screen's side menu opened by its button and its entry tapped: the intent of the screen that opens. */
    public static Intent openFromMenu(CustomerMainActivity main, MenuItem2 entry, Class<?> screen) throws Exception {
        tapEntry(openMenu(main), entry.ordinal());
        return started(screen);
    }

    /** Waits until the app has started the screen (skipping the ones started before it), and gives its intent. */
    public static Intent started(Class<?> screen) throws Exception {
        java.util.List<String> others = new java.util.ArrayList<>();
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
                others.add(next.getComponent().getShortClassName());
            }
            Thread.sleep(100);
        }
        throw new AssertionError(screen.getSimpleName() + " was not opened; opened: " + others);
    }

    /** SessionLinkTest's returning user: the started main screen's intent. */
    private Intent startAsReturningUser() throws Exception {
        Address2 installation = new Address2(3, 4);
        server.keepSession(installation).firstName = "Ann";
        server.keepSession(installation).lastName = "Lee";
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        Intent main = null;
        for (int i = 0; i < 600 && main == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                main = next.getComponent().getClassName().equals(CustomerMainActivity.class.getName()) ? next : main;
            }
            Thread.sleep(100);
        }
        assertNotNull(main);
        return main;
    }
}
