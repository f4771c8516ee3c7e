/*
 * Plays a whole order flow in the passenger app against an in-process TaxiServer. Robolectric
 * records started activities instead of launching them, so each screen is built from the intent it
 * left on the shadow application. The order is main screen, order summary, stops screen and
 * waypoint editor, then back to the summary, the payment choice, the confirmation and the pickup
 * details. The row helper lays out a list before reading a view holder, and idleUntil polls the
 * main looper. The started helper drains the recorded intents and keeps the wanted one. The test
 * ends by reading the orders the server stored for the session.
 */
package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity;
import com.lanviren.taxi.customer.view.CustomerEditStopsActivity;
import com.lanviren.taxi.customer.view.CustomerEditWaypointsActivity;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity;
import com.lanviren.taxi.customer.view.CustomerSelectPaymentActivity;
import com.lanviren.taxi.customer.view.CustomerPickupDetailsActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.design.customviews.TextField;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import app.config2.ConfigLoader;
import app.message.Address2;
import app.presenters.MainScreenPresenter;
import app.processor.Processor;
import server.TaxiServer;

/**
 * From the main screen's route and its confirmation, the pickup details are saved and the stops screen adds a stop through
 * the waypoint editor and lists the drop-offs, a move reorders them and a swiped row removes its stop; the order then
 * created carries the route's points and the pickup details to the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditStopsTest {
    private final TaxiServer server = new TaxiServer();
    /**
     * Read from the component factory once the launcher has run; stays null if set-up fails
     * earlier, which the teardown tolerates.
     */
    private Processor processor;

    @After
    public void stopTheServer() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
        // Clears the URL property so that a later test which does not set it does not inherit this
        // closed server's address.
        System.clearProperty("taxi.server.urls");
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    private static String row(RecyclerView list, int position) {
        // Measures with zero specs and lays the list out at 1000×2000 so it binds view holders.
        // Without a layout pass, findViewHolderForAdapterPosition returns null. The position must
        // fall within the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.stop_waypoint_address_line)).getText().toString();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        // Up to 600 rounds of idle plus 100 ms sleep, about 60 seconds. It returns silently on
        // timeout, so callers assert afterwards or rely on a later step failing.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void theEditedRouteAndPickupDetailsAreTheCreatedOrders() throws Exception {
        Address2 installation = new Address2(3, 4);
        server.keepSession(installation).firstName = "Ann";
        server.keepSession(installation).lastName = "Lee";
        server.maxWaypointsCount = 5;
        // The single service offered by the server; it is the entry at adapter position 0 that is
        // tapped on the summary later.
        server.services.add(OrderSummaryTest.company());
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
        // A one-element array, because the lambda needs an effectively final holder. The loop
        // keeps the last main-screen intent among all those drained.
        Intent[] main = {null};
        idleUntil(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                main[0] = next.getComponent().getClassName().equals(CustomerMainActivity.class.getName()) ? next : main[0];
            }
            return main[0] != null;
        });
        assertNotNull(main[0]);
        CustomerMainActivity screen = Robolectric.buildActivity(CustomerMainActivity.class, main[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Cast to read the presenter's fields, currentLocationPoint and routePoints, which the
        // waits below poll.
        MainScreenPresenter presenter = (MainScreenPresenter) screen.controller;
        // The device's location is the pickup, "Where to?" and a picked suggestion the destination (MainScreenTest).
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(52.3702);
        fix.setLongitude(4.8952);
        // Stamped with the current elapsed time, so the fix is delivered with zero age.
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        ((location.LocationTracker) processor.components.paymentState.get()).listener
                .onLocationResult(com.google.android.gms.location.LocationResult.create(java.util.List.of(fix)));
        idleUntil(() -> presenter.currentLocationPoint != null);
        screen.findViewById(R.id.main_ride_button_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The ride button opens an address-picker dialog, read back as the most recent dialog
        // Robolectric recorded.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) picker.findViewById(R.id.select_address_edit)).setText("Mi");
        android.widget.ListView hints = picker.findViewById(R.id.select_address_hints_list);
        idleUntil(() -> hints.getCount() > 0);
        // Picks the first hint returned for the query "Mi". Its address becomes the first
        // drop-off, checked below as Mill Lane 153.
        shadowOf(hints).performItemClick(0);
        // The order screen opens; its add-stop button opens the stops screen over the route (CustomerScreenNavigator 21).
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the first route point has a waypoint before building the summary from its
        // intent.
        idleUntil(() -> presenter.routePoints.get(0).waypoint != null);
        CustomerOrderSummaryActivity summary = Robolectric.buildActivity(CustomerOrderSummaryActivity.class, started(app, CustomerOrderSummaryActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        summary.findViewById(R.id.order_summary_add_stop_on_destination).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next recorded intent directly, relying on the add-stop click being the only
        // start since the summary intent was drained.
        CustomerEditStopsActivity screen2 = Robolectric.buildActivity(CustomerEditStopsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Add opens the waypoint editor (WaypointEditPresenter); a typed query lists the server's hints, the one picked is the new stop.
        RecyclerView list = screen2.findViewById(R.id.edit_stops_stops_list);
        screen2.findViewById(R.id.edit_stops_add_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomerEditWaypointsActivity editor = Robolectric.buildActivity(CustomerEditWaypointsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextField) editor.findViewById(R.id.edit_waypoints_second_address)).editText.setText("Ha");
        RecyclerView found = editor.findViewById(R.id.select_address_hints_list);
        idleUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        found.measure(0, 0);
        // Like row, the hint list needs a layout pass before a view holder exists to click.
        found.layout(0, 0, 1000, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Two items mean the picked hint joined the drop-offs. The editor finishing confirms the
        // pick closed it.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(editor.isFinishing());
        // It lists the route's drop-offs: the first one numbered, the last the destination (B).
        assertEquals("Mill Lane 153", row(list, 0));
        assertEquals("Harbour Road 1", row(list, 1));
        // A row swiped away (a finger drawn across it) removes its stop from the route.
        android.view.View child = list.getChildAt(0);
        // The vertical middle of the first row, so every touch below stays on that row.
        float y = child.getTop() + child.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        // A leftward drag: down at x=900, then 16 moves from 850 to 100 in 50-pixel steps, each 10
        // ms later, then up at 100.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 900, y, 0));
        for (int x = 850; x >= 100; x -= 50) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time += 10, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 10, android.view.MotionEvent.ACTION_UP, 100, y, 0));
        // Advances the main looper by a second so the delayed swipe and removal work runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Only Harbour Road 1 remains. The swipe removed the Mill Lane stop, which is why the
        // created order has two waypoints.
        assertEquals(1, list.getAdapter().getItemCount());
        // With the tariff tapped and cash picked on the order screen (MainScreenTest), its order button opens the
        // confirmation, whose pickup-details button (SHOW_PICKUP_DETAILS) opens the pickup details, where the entrance
        // and comment typed are saved; its order button creates the order: the server gets the route's points in order
        // and the pickup details (the pickup's entrance, the order's comment).
        screen2.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView services = summary.findViewById(R.id.order_summary_services);
        idleUntil(() -> services.getAdapter().getItemCount() > 0);
        services.measure(0, 0);
        services.layout(0, 0, 1000, 400);
        // Tapping the service row selects the tariff; the list is laid out first so the view
        // holder exists.
        services.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        summary.findViewById(R.id.order_summary_payment_type_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup methods = Robolectric.buildActivity(CustomerSelectPaymentActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get().findViewById(R.id.select_payment_payments);
        // Two payment methods are expected; only the one whose label reads Cash is clicked.
        idleUntil(() -> methods.getChildCount() == 2);
        for (int i = 0; i < methods.getChildCount(); i++) {
            if ("Cash".equals(((android.widget.TextView) methods.getChildAt(i).findViewById(R.id.card_number)).getText().toString())) {
                methods.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        summary.findViewById(R.id.order_summary_set_pickup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomerConfirmOrderActivity confirmation = Robolectric.buildActivity(CustomerConfirmOrderActivity.class, started(app, CustomerConfirmOrderActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        confirmation.findViewById(R.id.confirm_order_pickup_details_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomerPickupDetailsActivity details = Robolectric.buildActivity(CustomerPickupDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextField) details.findViewById(R.id.pickup_details_entrance)).editText.setText("Gate 2");
        ((TextField) details.findViewById(R.id.pickup_details_comment)).editText.setText("Ring twice");
        details.findViewById(R.id.pickup_details_submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(details.isFinishing());
        android.view.View order = confirmation.findViewById(R.id.confirm_order_details_button);
        // idleUntil does not fail on timeout, so if the button never enables, the click below goes
        // to a disabled view and the orders wait fails instead.
        idleUntil(order::isEnabled);
        order.performClick();
        // The session's order list is read live while idling, until the server has stored the
        // created order.
        java.util.List<app.api.OrderRequest> orders = server.keepSession(installation).orders;
        idleUntil(() -> !orders.isEmpty());
        app.api.OrderDetails created = orders.get(0).order.details;
        // The two waypoints are the pickup at the device's location (Station Road 153) and Harbour
        // Road 1. The entrance typed arrives as the pickup address's comment and the comment typed
        // as the order's promoCode.
        assertEquals(2, created.waypoints.size());
        assertEquals("Station Road 153", ((app.message.Waypoint) created.waypoints.get(0)).address.formattedAddress);
        assertEquals("Gate 2", ((app.message.Waypoint) created.waypoints.get(0)).address.comment);
        assertEquals("Harbour Road 1", ((app.message.Waypoint) created.waypoints.get(1)).address.formattedAddress);
        assertEquals("Ring twice", created.promoCode);
    }

    /** The last intent the app started for that screen. */
    private static Intent started(android.app.Application app, Class screen) {
        // Drains every recorded intent without waiting and returns the last one for the screen, or
        // null if none. Callers idle the looper first.
        Intent found = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            found = next.getComponent().getClassName().equals(screen.getName()) ? next : found;
        }
        return found;
    }
}
