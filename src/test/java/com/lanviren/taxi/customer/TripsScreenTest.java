/*
 * Robolectric tests that sign a returning user in against an in-process TaxiServer, seed that
 * user's orders, open the trips screen from the side menu and check its grouped rows and the
 * details screen a card opens. signedIn() prepares the server session, the saved preferences and
 * the launcher, then waits until the Processor reports a signed-in session and a synced clock;
 * openTrips() has to come after it because it drives the main screen. Server replies arrive off
 * the main thread, so every check polls through await(), which drains the main looper between
 * tries. The @After hook stops the processor's hub and the server and clears the shared
 * subscription keys, so the next test starts from none.
 */
package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerTripInfoActivity;
import com.lanviren.taxi.customer.view.CustomerTripsActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import app.api.AccountType;
import app.api.OrderDetails;
import app.api.OrderEvent;
import app.api.OrderHistory;
import app.api.OrderInfo;
import app.api.OrderRequest;
import app.api.Payment;
import app.api.PaymentStatus;
import app.api.TripState;
import app.api.TripSummary;
import app.config2.ConfigLoader;
import app.drawer.MenuItem2;
import app.sidemenu.SideMenuTest;
import app.message.Address2;
import app.message.AddressType;
import app.message.Currency2;
import app.message.Money;
import app.message.Waypoint;
import app.customer.ui.TripCardViewHolder;
import app.processor.Processor;
import app.route.RouteInfo;
import app.session2.SessionState;
import server.Session;
import server.TaxiServer;

/** The side menu's trips screen lists the user's trips from the stand-in in their groups. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A screen tall enough for all five rows of the list.
@Config(qualifiers = "h2000dp")
public class TripsScreenTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server with its
     * own sessions.
     */
    private final TaxiServer server = new TaxiServer();
    /**
     * Set by signedIn() once the launcher has built the app's components; it stays null if a test
     * fails before that point.
     */
    private Processor processor;

    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        // The null check keeps the teardown from throwing when the set-up failed before the
        // processor existed, which would hide the real failure.
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
        // The keys live in a Kotlin companion object, so they outlive the activities and the test
        // and would otherwise carry over into the next one.
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void finishedAndScheduledTripsAreListedInTheirGroups() throws Exception {
        Session user = signedIn();
        // Two finished trips and one pre-order; each order's id is built from its cents and its
        // state value, so the three ids differ here (1250, 900 and 1500 cents).
        user.orders.addAll(Arrays.asList(order(TripState.FINISHED_PAID, "Main St 1", "Park Ave 2", 1250),
                order(TripState.FINISHED_PAID, "Elm St 3", "Oak St 4", 900),
                order(TripState.SEARCH_PREORDER, "Pine St 5", "Lake Rd 6", 1500)));
        // The first finished trip's driver (as the stand-in's orders keep theirs).
        app.api.DriverSession driver = user.orders.get(0).driverSession = new app.api.DriverSession();
        // Only the first finished order gets a driver, so only its details screen has driver
        // fields to check.
        driver.info = new app.api.Driver();
        driver.info.id = new Address2(5, 5);
        driver.info.name = "Omar Haddad";
        driver.info.car = new app.api.Car();
        driver.info.car.model = "Toyota Prius";
        driver.info.car.plate = "KL 204 T";
        // It was booked ahead (a pick-up time of its own), in the Comfort class.
        user.orders.get(0).order.details.startTime = 1_699_990_000_000L;
        // The tariff's custom name is what the details screen shows as the service type.
        user.orders.get(0).order.tariff = new app.api.Tariff();
        user.orders.get(0).order.tariff.customName = "Comfort";
        // The orders must be in the session before the screen opens, since they are read from the
        // server once the screen asks for them.
        CustomerTripsActivity trips = openTrips();
        RecyclerView list = trips.findViewById(R.id.trips_trips_list);
        // The scheduled trip under the first header, the two finished ones under the second.
        await(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() == 5);
        // The header titles are read from the app's own strings rather than literals, so the test
        // follows whatever text the strings give.
        RouteInfo texts = (RouteInfo) processor.orderContext.strings;
        // Five rows are two headers and three cards: row 0 heads the scheduled group with its one
        // card at row 1, row 2 heads the finished group with cards at rows 3 and 4.
        assertEquals(texts.primaryModeTitle(), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(texts.secondaryModeTitle(), ((TextView) list.getChildAt(2)).getText().toString());
        for (int row : new int[]{1, 3, 4}) {
            assertTrue(list.getChildViewHolder(list.getChildAt(row)) instanceof TripCardViewHolder);
        }
        // With at least one trip listed, the empty-list placeholder stays hidden.
        assertEquals(View.GONE, trips.findViewById(R.id.trips_empty_placeholder).getVisibility());
        // The first finished trip's card shows its addresses and the amount paid.
        View card = list.getChildAt(3);
        // Row 3 is the first finished card, built from the order of 1250 cents with pick-up at the
        // first waypoint and destination at the second.
        assertEquals("Main St 1", text(card, R.id.trip_card_pickup_address));
        assertEquals("Park Ave 2", text(card, R.id.trip_card_destination_address_text));
        // 1250 cents in EUR are shown as 12.50 followed by the currency code.
        assertEquals("12.50 EUR", text(card, R.id.trip_card_status));

        // Choosing it opens the trip's details screen with its title, route, duration, price, payment, driver, date and class.
        card.performClick();
        // The click only queues the start of the details screen; idling the main looper lets it be
        // recorded so started() can find it.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not launch a started activity itself, so the details screen is built
        // here from the intent the click produced.
        CustomerTripInfoActivity info = Robolectric.buildActivity(CustomerTripInfoActivity.class,
                started(CustomerTripInfoActivity.class)).setup().get();
        // A second idle lets the details screen bind the data it loads after creation.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView route = info.findViewById(R.id.trip_info_waypoints_list);
        // The waypoints list shows one row per waypoint in order: pick-up first, destination
        // second.
        assertEquals("Main St 1", text(route.getChildAt(0), R.id.trip_info_destination_subtitle));
        assertEquals("Park Ave 2", text(route.getChildAt(1), R.id.trip_info_destination_subtitle));
        View screen = info.getWindow().getDecorView();
        assertEquals("12.50 EUR", text(screen, R.id.trip_info_cost));
        // summary.time is 25 * 60,000 = 1,500,000 ms, which the screen shows as whole minutes.
        assertEquals("25 min", text(screen, R.id.trip_info_duration));
        // The payment is PAID with the same money as the total cost, hence the same 12.50 after
        // the label.
        assertEquals("Paid 12.50 EUR", text(screen, R.id.trip_info_payment_status));
        // The driver who drove it, the car and its plate.
        assertEquals("Omar Haddad", text(screen, R.id.trip_info_driver_name));
        assertEquals("Toyota Prius", text(screen, R.id.trip_info_driver_car_model));
        assertEquals("KL 204 T", text(screen, R.id.trip_info_driver_car_number));
        // A booked trip that ended shows its date (its last change) and its class.
        assertEquals(java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT)
                .format(1_700_000_000_000L), text(screen, R.id.trip_info_time_and_date));
        // The same custom tariff name set before the screen opened.
        assertEquals("Comfort", text(screen, R.id.trip_info_service_type));
    }

    @Test
    public void aUserWithNoTripsSeesThePlaceholder() throws Exception {
        // No orders are added, so the server's session has an empty order list.
        signedIn();
        CustomerTripsActivity trips = openTrips();
        View placeholder = trips.findViewById(R.id.trips_empty_placeholder);
        // The placeholder is only checked through the wait; if it never becomes visible, await's
        // final assert fails the test.
        await(() -> placeholder.getVisibility() == View.VISIBLE);
    }

    /**
     * Throws if the id is not found under the parent or is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The order is complete enough for both the list card and the details screen: route, summary,
     * history and a paid payment.
     */
    private static OrderRequest order(TripState state, String from, String to, long cents) {
        OrderRequest order = new OrderRequest();
        order.order = new OrderInfo();
        // Ids stay distinct only while the (cents, state) pairs differ between orders in one test.
        order.order.id = new Address2(cents, state.value);
        order.order.state = state;
        order.order.details = new OrderDetails();
        // Mutable lists, so the app's data objects and the test can both change them after
        // creation.
        order.order.details.waypoints = new ArrayList<>(Arrays.asList(waypoint(from), waypoint(to)));
        order.order.summary = new TripSummary();
        // A 25-minute ride.
        order.order.summary.time = 25 * 60_000L;
        order.order.summary.totalCost = new Money(cents, Currency2.EUR);
        OrderEvent event = new OrderEvent();
        event.status = state;
        // One timestamp is shared by the event, the history and the payment; the details screen
        // shows it as the trip date.
        event.timestamp = 1_700_000_000_000L;
        order.order.history = new OrderHistory();
        order.order.history.events = new ArrayList<>(Arrays.asList(event));
        order.order.history.timestamp = event.timestamp;
        Payment paid = new Payment();
        paid.paymentStatus = PaymentStatus.PAID;
        paid.money = order.order.summary.totalCost;
        paid.method = AccountType.CASH;
        // All four ids of the payment reuse the order's id.
        paid.paymentId = paid.referenceId = paid.authorProfileId = paid.payerProfileId = order.order.id;
        paid.requestedAt = event.timestamp;
        order.order.history.payments = new ArrayList<>(Arrays.asList(paid));
        return order;
    }

    private static Waypoint waypoint(String name) {
        // A map-point waypoint with nothing but its display name, which is all the screens here
        // read.
        Waypoint waypoint = new Waypoint(AddressType.POINT_ON_MAP);
        waypoint.displayName = name;
        return waypoint;
    }

    /** A returning user (SessionLinkTest's set-up), signed in on the stand-in. */
    private Session signedIn() throws Exception {
        // Cleared before the launch too, so keys left by another test class do not affect this
        // one.
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        Address2 installation = new Address2(3, 4);
        // Registers the user under this installation id; the same id is written into the
        // preferences below so the app resumes this session.
        Session user = server.keepSession(installation);
        user.firstName = "Ann";
        user.lastName = "Lee";
        // The server has to be started and its URLs published before ConfigLoader is created,
        // since the loader is built right after.
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        // Granted up front, so the app's notification permission check does not stand in the way
        // of the launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // commit() writes synchronously, so the values are on disk before the launcher reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        // The launcher drives the sign-in against the server; the test only waits for the result.
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        // The processor's hub is what teardown stops.
        processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        // Both sign-in and a connected app config are needed before the side menu can open the
        // trips screen.
        await(() -> processor.userSession.state == SessionState.SignedIn && processor.userSession.appConfig.connected);
        // Trip times are shown in local time once the clock is synced with the server (its first Pong).
        await(() -> processor.sharedBuffer.minOffset <= processor.sharedBuffer.maxOffset);
        // The returned session is the server's own object, so changes to its orders are what the
        // app will load.
        return user;
    }

    /** The trips screen, opened by the main screen's side menu's TRIPS entry. */
    private CustomerTripsActivity openTrips() throws Exception {
        // The main screen is built and its side menu's TRIPS entry tapped; the helper returns the
        // intent that entry started.
        Intent trips = SideMenuTest.openFromMenu(SideMenuTest.mainScreen(), MenuItem2.TRIPS, CustomerTripsActivity.class);
        return Robolectric.buildActivity(CustomerTripsActivity.class, trips).setup().get();
    }

    /** The intent that opened the screen (the screens the start opened are passed over). */
    private static Intent started(Class<?> screen) {
        // Each call removes intents from the application's started-activity queue, so intents from
        // earlier screens are consumed and skipped.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        fail(screen.getName() + " was not opened");
        // fail() throws an AssertionError, so this null is never returned.
        return null;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 600 rounds of 100 ms, about 60 seconds, each draining the main looper before
        // sleeping; the assertion after the loop turns a timeout into a test failure.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
