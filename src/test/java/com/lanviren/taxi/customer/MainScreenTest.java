package com.lanviren.taxi.customer;

import app.values.Extras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.map.MobileSelectOnMapActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerBonusForDriverActivity;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity;
import com.lanviren.taxi.customer.view.CustomerTripActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.atomic.AtomicReference;

import app.config2.ConfigLoader;
import app.message.Address2;
import app.presenters.MainScreenPresenter;
import app.processor.Processor;
import app.vehicle.VehicleSelection;
import app.api.VehicleType;
import app.api.AccountType;
import server.TaxiServer;

/** The main screen shows what its presenter sends; its "Where to?" starts the route at the device's location and picks the destination. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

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
    public void whereToStartsTheRouteAtTheDevicesLocationWithTheStandInsAddress() throws Exception {
        // A returning user (SessionLinkTest's set-up) is taken to the main screen.
        Address2 installation = new Address2(3, 4);
        server.keepSession(installation).firstName = "Ann";
        server.keepSession(installation).lastName = "Lee";
        app.api.CompanyServiceInfo company = OrderSummaryTest.company();
        // Its tariff offers bonus steps for the driver, 1.00 and 2.00 (Tariff field 42).
        ((app.api.Tariff) company.tariffs.get(0)).zones = new java.util.ArrayList(java.util.List.of(100L, 200L));
        // It takes rides booked ahead.
        ((app.api.Tariff) company.tariffs.get(0)).availableScheduled = true;
        server.services.add(company);
        server.showCost = true;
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
        Intent main = null;
        for (int i = 0; i < 600 && main == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                main = next.getComponent().getClassName().equals(CustomerMainActivity.class.getName()) ? next : main;
            }
            Thread.sleep(100);
        }
        assertNotNull(main);
        CustomerMainActivity screen = Robolectric.buildActivity(CustomerMainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainScreenPresenter presenter = (MainScreenPresenter) screen.controller;
        // The presenter's commands reach the activity's views (PlacesScreenPresenter): the ride button with its "Where to?".
        View ride = screen.findViewById(R.id.main_ride_button_container);
        assertEquals(View.VISIBLE, ride.getVisibility());
        assertEquals(screen.getString(R.string.primaryHeaderTitle),
                ((android.widget.TextView) screen.findViewById(R.id.main_set_dropoff_button)).getText().toString());
        // The main screen's binding (SideMenuViewBinder) starts location capture and gives the screen the location
        // policy's notice, which the screen shows; its OK accepts the policy.
        assertTrue(((location.LocationTracker) processor.components.paymentState.get()).started);
        android.app.AlertDialog notice = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("locationPolicyAccepted", null));
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(52.3702);
        fix.setLongitude(4.8952);
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        ((location.LocationTracker) processor.components.paymentState.get()).listener
                .onLocationResult(com.google.android.gms.location.LocationResult.create(java.util.List.of(fix)));
        for (int i = 0; i < 600 && presenter.currentLocationPoint == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Its tap reaches the presenter: "Where to?" starts the route at the current location, whose address the stand-in gives.
        ride.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AtomicReference<Object> pickup = new AtomicReference<>();
        ((reactive.Observable) presenter.routePoints.get(0).pending).subscribe(pickup::set);
        for (int i = 0; i < 600 && pickup.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("Station Road 153", ((app.message.Address) pickup.get()).formattedAddress);
        // The answer resolves the route's pickup: it is the order stream's pickup, and the stream asks for its region.
        app.order3.CreateOrderStream stream = presenter.scheduleController;
        AtomicReference<Object> states = new AtomicReference<>(java.util.Set.of());
        stream.orderSearch.stateStream.subscribe(states::set);
        for (int i = 0; i < 600 && !((java.util.Set) states.get()).contains("STATE_REGION_INFO_OK"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("Station Road 153", ((app.ui.pickup.PickupWaypointState) stream.selectedDriver.lastValue).address.address.formattedAddress);
        // The stand-in serves a company working there (OrderSummaryTest's), so its answer has a zone at the pickup.
        assertTrue(((java.util.Set) states.get()).contains("STATE_REGION_INFO_OK"));
        assertTrue(((java.util.Set) states.get()).contains("STATE_PICKUP_WAYPOINT_OK"));
        // It opened the address picker over the main screen: a typed query lists the stand-in's streets near the pickup.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) picker.findViewById(R.id.select_address_edit)).setText("Mi");
        android.widget.ListView hints = picker.findViewById(R.id.select_address_hints_list);
        for (int i = 0; i < 600 && hints.getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("Mill Lane 153", hints.getItemAtPosition(0));
        // A query that matches no street empties the list (the server's empty answer is shown as it is), and the
        // next one lists again.
        android.widget.EditText query = picker.findViewById(R.id.select_address_edit);
        query.setText("Mix");
        for (int i = 0; i < 600 && hints.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(0, hints.getCount());
        query.setText("Mi");
        for (int i = 0; i < 600 && hints.getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The suggestion picked is the destination, the route's second point.
        shadowOf(hints).performItemClick(0);
        assertEquals("Mill Lane 153", presenter.routePoints.get(1).address.formattedAddress);
        // The route feeds the main screen's order stream (CreateOrderStream): the destination is the order's next stop.
        java.util.List stops = (java.util.List) Extras.resolve(presenter.scheduleController.driverList);
        assertEquals("Mill Lane 153", ((app.ui.pickup.PickupWaypointState) stops.get(0)).address.address.formattedAddress);
        assertEquals(false, picker.isShowing());
        // The main screen's flow goes on to the order screen (OrderSummaryController over its order stream), showing
        // the route; its order button goes on to the confirmation (PickupConfirmController over the order stream).
        shadowOf(Looper.getMainLooper()).idle();
        CustomerOrderSummaryActivity summary = Robolectric.buildActivity(CustomerOrderSummaryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mill Lane 153", ((android.widget.TextView) summary.findViewById(R.id.order_summary_destination_address_first_line)).getText().toString());
        // Its time row ("now") opens the pickup time, where a time a day ahead is booked: the order's pickup time, which
        // the row then shows.
        android.widget.TextView time = summary.findViewById(R.id.order_summary_time_label);
        String now = time.getText().toString();
        summary.findViewById(R.id.order_summary_time_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Activity pickupTime = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerPickupTimeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        android.view.View book = pickupTime.findViewById(R.id.pickup_time_book_button);
        for (int i = 0; i < 600 && !book.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        OrderSummaryTest.turn(pickupTime.findViewById(R.id.date_time_wheel_day), 1);
        book.performClick();
        app.order3.CreateOrderStream order = presenter.scheduleController;
        for (int i = 0; i < 600 && !((Long) order.fareAmount.lastValue > System.currentTimeMillis() + 20 * 3_600_000L); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertNotEquals(now, time.getText().toString());
        summary.findViewById(R.id.order_summary_set_pickup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(summary.isFinishing());
        Intent confirm = shadowOf(app).getNextStartedActivity();
        assertEquals(com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        app.profile.PickupConfirmController confirmation = presenter.childController.findChild(presenter);
        assertEquals(stream, confirmation.rideState);
        com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity confirmScreen = Robolectric.buildActivity(
                com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity.class, confirm).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Its view is built (the presenters bound to the activity's widgets): the route's pickup and the order button.
        assertEquals("Station Road 153", ((android.widget.TextView) confirmScreen.findViewById(R.id.confirm_order_first_address_line)).getText().toString());
        assertEquals(View.VISIBLE, confirmScreen.findViewById(R.id.confirm_order_details_button).getVisibility());
        // The user drags its map: where the pin settles is the new pickup (its region checked, its address looked up),
        // which the confirmation shows.
        ((maps.MapHostFragment) confirmScreen.getSupportFragmentManager().findFragmentById(R.id.confirm_order_map))
                .dragCameraTo(new com.google.android.gms.maps.model.LatLng(52.3670, 4.8900));
        android.widget.TextView pickupLine = confirmScreen.findViewById(R.id.confirm_order_first_address_line);
        for (int i = 0; i < 600 && !pickupLine.getText().toString().equals("Elm Street 101"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("Elm Street 101", pickupLine.getText().toString());
        // Its back button closes it (its case 0, EXIT).
        confirmScreen.findViewById(R.id.confirm_order_back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmScreen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Or the destination is picked on the map: the picker's "select on map" opens the map screen, where the
        // place the user drags the map to is looked up on the server, and confirming makes it the destination.
        ride.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.select_address_select_on_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        MobileSelectOnMapActivity map = Robolectric.buildActivity(MobileSelectOnMapActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((maps.MapHostFragment) map.getSupportFragmentManager().findFragmentById(R.id.map_fragment))
                .dragCameraTo(new com.google.android.gms.maps.model.LatLng(52.3600, 4.8852));
        android.widget.TextView line = map.findViewById(R.id.select_on_map_first_address_line);
        for (int i = 0; i < 600 && !line.getText().toString().contains("Harbour Road 53"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        map.findViewById(R.id.select_on_map_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Harbour Road 53", presenter.routePoints.get(1).address.formattedAddress);
        assertEquals(52.36, presenter.routePoints.get(1).address.point.latitude, 1e-9);
        // As a typed pick, it goes on to the order screen, which lists the region's tariffs: the one tapped is the
        // order's, and its payment row opens the payment screen, where cash is tapped.
        CustomerOrderSummaryActivity summary2 = Robolectric.buildActivity(CustomerOrderSummaryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView services = summary2.findViewById(R.id.order_summary_services);
        for (int i = 0; i < 600 && services.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        services.measure(0, 0);
        services.layout(0, 0, 1000, 400);
        android.view.View economy = services.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Economy", ((android.widget.TextView) economy.findViewById(R.id.service_item_name)).getText().toString());
        economy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        summary2.findViewById(R.id.order_summary_payment_type_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.lanviren.taxi.customer.view.CustomerSelectPaymentActivity pay = Robolectric.buildActivity(
                com.lanviren.taxi.customer.view.CustomerSelectPaymentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        android.view.ViewGroup methods = pay.findViewById(R.id.select_payment_payments);
        for (int i = 0; i < 600 && methods.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        for (int i = 0; i < methods.getChildCount(); i++) {
            if ("Cash".equals(((android.widget.TextView) methods.getChildAt(i).findViewById(R.id.card_number)).getText().toString())) {
                methods.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Its order button goes on to the confirmation.
        summary2.findViewById(R.id.order_summary_set_pickup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            again = next.getComponent().getClassName().equals(com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity.class.getName()) ? next : again;
        }
        com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity second = Robolectric.buildActivity(
                com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity.class, again).setup().get();
        // The order may be made (the states' pickup and dropoff are OK, the drivers search priced the tariff): its order
        // button is enabled and, as the server says the cost is shown, shows the picked tariff's price for the route.
        android.widget.TextView order2 = second.findViewById(R.id.confirm_order_details_button);
        for (int i = 0; i < 600 && !(order2.isEnabled() && "~ 5.50 EUR".equals(order2.getText().toString())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(order2.isEnabled());
        assertEquals("~ 5.50 EUR", order2.getText().toString());
        // Order first opens the bonus for the driver (the cost step: one matching tariff with bonus steps), its steps
        // from 0; the one picked is added to the cost on its confirm button, and confirming closes it.
        order2.performClick();
        Intent bonusOpened = null;
        for (int i = 0; i < 600 && bonusOpened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                bonusOpened = next.getComponent().getClassName().equals(CustomerBonusForDriverActivity.class.getName()) ? next : bonusOpened;
            }
            Thread.sleep(100);
        }
        CustomerBonusForDriverActivity bonus = Robolectric.buildActivity(CustomerBonusForDriverActivity.class, bonusOpened).setup().get();
        androidx.recyclerview.widget.RecyclerView steps = bonus.findViewById(R.id.bonus_for_driver_list);
        for (int i = 0; i < 600 && steps.getChildCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(3, steps.getChildCount());
        assertEquals(money(0L), ((android.widget.TextView) steps.getChildAt(0)).getText().toString());
        steps.getChildAt(2).performClick();
        android.widget.TextView confirmBonus = bonus.findViewById(R.id.confirm_bonus_button);
        for (int i = 0; i < 600 && !money(750L).equals(confirmBonus.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(money(750L), confirmBonus.getText().toString());
        confirmBonus.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bonus.isFinishing());
        // The order is then created with that bonus (OrderDetails field 8), the tariff and cash, and its trip screen opens.
        Intent trip = null;
        for (int i = 0; i < 600 && trip == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                trip = next.getComponent().getClassName().equals(CustomerTripActivity.class.getName()) ? next : trip;
            }
            Thread.sleep(100);
        }
        assertNotNull(trip);
        var kept = server.keepSession(installation).orders.get(0).order.details;
        assertEquals(Long.valueOf(200L), kept.bonusAmount.amount);
        assertEquals("Harbour Road 53", ((app.message.Waypoint) kept.waypoints.get(1)).address.formattedAddress);
        assertEquals(java.util.List.of(AccountType.CASH), kept.paymentMethods);
        assertEquals(VehicleType.VEHICLE_TYPE_1, kept.vehicleType);
    }

    private static String money(long cents) {
        return app.format.MoneyFormatter.INSTANCE.formatMoney(new app.message.Money(cents, app.message.Currency2.EUR));
    }
}
