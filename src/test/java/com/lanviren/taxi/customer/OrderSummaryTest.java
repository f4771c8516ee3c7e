package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.view.CustomerSelectPaymentActivity;
import app.config2.ConfigLoader;
import app.message.Address2;
import app.order3.CreateOrderStream;
import app.processor.Processor;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.customer.view.CustomerBonusForDriverActivity;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity;
import com.lanviren.taxi.android.view.WheelPicker;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNumberPicker;
import server.Session;
import server.TaxiServer;

/**
 * A ride ordered by taps from the launcher: the pickup at the device's location, a typed destination, on the order
 * screen the tariff (its fares opened by a second tap), cash, then a stored card (its question confirmed) on the
 * payment screen, then the user's other stored card (the row shows it) and a pickup time a day ahead (the stand-in's slots request failing: the asked time is kept); the order button and the confirmation's order button
 * then make the order (a booked one skips the bonus for the driver), which the stand-in keeps waiting for that time with
 * that tariff and card, and the preorder-created screen shows the booked day and time.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderSummaryTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;
    private app.presenters.MainScreenPresenter mainScreen;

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
    public void aRideIsOrderedForAPickupTimeByTaps() throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        Address2 installation = new Address2(3, 4);
        Session user = server.keepSession(installation);
        user.firstName = "Ann";
        user.lastName = "Lee";
        app.api.CreditCardInfo card = storedCard(user, 4, "4242"), other = storedCard(user, 5, "1881");
        app.api.CompanyServiceInfo company = company();
        app.api.Tariff offered = (app.api.Tariff) company.tariffs.get(0);
        offered.availableScheduled = true;
        offered.zones = new ArrayList(List.of(100L));
        offered.address = new Address2(8, 2);
        offered.fixedPriceAvailable = true;
        app.api.FixedPriceFareDescription airport = new app.api.FixedPriceFareDescription();
        airport.title = "Airport";
        airport.price = 3500L;
        server.fixedPriceFares.put(offered.address, List.of(airport));
        server.services.add(company);
        server.showCost = true;
        server.fareEstimation = true;
        server.on(3403, api.TimestampsRequest::new, (link, asked) -> new app.message.ServerError());
        // The order screen lists the region's tariff priced for the route: tapped it is the order's, tapped again its fares open.
        CustomerOrderSummaryActivity summary = orderScreen(installation);
        androidx.recyclerview.widget.RecyclerView services = summary.findViewById(R.id.order_summary_services);
        await(() -> services.getAdapter().getItemCount() > 0);
        services.measure(0, 0);
        services.layout(0, 0, 1000, 400);
        android.view.View economy = services.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Economy", ((android.widget.TextView) economy.findViewById(R.id.service_item_name)).getText().toString());
        economy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        summary.findViewById(R.id.order_summary_payment_type_button).performClick();
        pickPayment("Cash");
        payByStoredCard(summary, "4242");
        payByStoredCard(summary, "1881");
        await(() -> services.getAdapter().getItemCount() > 0);
        services.measure(0, 0);
        services.layout(0, 0, 1000, 400);
        services.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.app.Activity fares = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerFaresActivity.class,
                opened(com.lanviren.taxi.customer.view.CustomerFaresActivity.class)).setup().get();
        android.widget.TextView cost = fares.findViewById(R.id.fares_price_value);
        await(() -> "4 EUR".equals(cost.getText().toString()));
        androidx.recyclerview.widget.RecyclerView rows = fares.findViewById(R.id.fares_recycler);
        await(() -> rows.getAdapter().getItemCount() == 5 && rows.findViewHolderForAdapterPosition(2) != null);
        assertTrue(((android.widget.TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fares_info_view_sub_title))
                .getText().toString().contains("2.50"));
        // Its fixed-price row, tapped, opens the tariff's fixed prices, loaded from the server, under it.
        rows.scrollToPosition(4);
        await(() -> rows.findViewHolderForAdapterPosition(4) != null);
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The answer changes the tariff's rows on the main thread only, not while the screen reads them.
        tariff.TariffSection section = (tariff.TariffSection) ((tariff.TariffPresenter) ((bottomsheet.ActivityPresenter) fares).controller).sections.get(0);
        for (int i = 0; i < 20; i++, Thread.sleep(100)) assertEquals(null, section.fixedPriceFares);
        await(() -> rows.getAdapter().getItemCount() == 6);
        await(() -> { rows.scrollToPosition(5); return rows.findViewHolderForAdapterPosition(5) != null && "Airport".equals(((android.widget.TextView)
                rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.fares_info_view_title)).getText().toString()); });
        fares.onBackPressed();
        await(fares::isFinishing);
        // The time row opens the pickup time: a wheel turned before the earliest bookable time turns back to it; a day
        // ahead is booked, and the row shows it.
        android.widget.TextView timeLabel = summary.findViewById(R.id.order_summary_time_label);
        String now = timeLabel.getText().toString();
        summary.findViewById(R.id.order_summary_time_container).performClick();
        android.app.Activity pickupTime = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerPickupTimeActivity.class,
                opened(com.lanviren.taxi.customer.view.CustomerPickupTimeActivity.class)).setup().get();
        android.view.View book = pickupTime.findViewById(R.id.pickup_time_book_button);
        await(book::isEnabled);
        WheelPicker minute = pickupTime.findViewById(R.id.date_time_wheel_min), hour = pickupTime.findViewById(R.id.date_time_wheel_hour);
        WheelPicker back = minute.getValue() > 0 ? minute : hour;
        int earliest = back.getValue();
        turn(back, earliest - 1);
        assertEquals(earliest, back.getValue());
        turn(pickupTime.findViewById(R.id.date_time_wheel_day), 1);
        await(book::isEnabled);
        book.performClick();
        CreateOrderStream order = mainScreen.scheduleController;
        await(() -> (Long) order.fareAmount.lastValue > System.currentTimeMillis() + 20 * 3_600_000L);
        long booked = (Long) order.fareAmount.lastValue;
        assertTrue(pickupTime.isFinishing());
        await(() -> !now.equals(timeLabel.getText().toString()));
        // The order button goes on to the confirmation, whose order button makes the order: a booked order skips the
        // bonus for the driver (the confirmation's cost step is for orders now), though the tariff has bonus steps.
        summary.findViewById(R.id.order_summary_set_pickup).performClick();
        com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity confirm = Robolectric.buildActivity(
                com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity.class,
                opened(com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity.class)).setup().get();
        android.widget.TextView go = confirm.findViewById(R.id.confirm_order_details_button);
        await(go::isEnabled);
        go.performClick();
        // The stand-in keeps it waiting for the booked time (SEARCH_PREORDER) with the tariff and card, and the
        // preorder-created screen opens, showing the booked day and time in local time.
        android.content.Intent created = opened(com.lanviren.taxi.customer.view.CustomerPreorderCreatedActivity.class);
        app.api.OrderInfo kept = user.orders.get(user.orders.size() - 1).order;
        assertEquals(app.api.TripState.SEARCH_PREORDER, kept.state);
        assertEquals(booked, kept.details.startTime);
        assertEquals(List.of(app.api.AccountType.CREDIT_CARD), kept.details.paymentMethods);
        assertEquals(List.of(other.cardId), kept.details.extras);
        assertEquals(app.api.VehicleType.VEHICLE_TYPE_1, kept.details.vehicleType);
        assertEquals(null, kept.details.bonusAmount);
        assertEquals(null, started(CustomerBonusForDriverActivity.class));
        await(() -> processor.sharedBuffer.minOffset <= processor.sharedBuffer.maxOffset);
        android.app.Activity preorder = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerPreorderCreatedActivity.class, created).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        long local = processor.sharedBuffer.toLocalTime(booked);
        assertEquals(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(local),
                ((android.widget.TextView) preorder.findViewById(R.id.preorder_created_date_text)).getText().toString());
        assertEquals(java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(local),
                ((android.widget.TextView) preorder.findViewById(R.id.preorder_created_time_text)).getText().toString());
    }

    /**
     * With two tariffs in the region ("Economy" and "Family Van", vehicle type 3, with bonus steps 0.50 and 1.50), the
     * order screen's Family Van tapped twice opens its own fares; ordered now with cash, ORDER offers the bonus for the
     * driver (the picked tariff alone matches), and the stand-in holds the order with Family Van and the bonus picked.
     */
    @Test
    public void theSecondTariffShowsItsFaresAndTakesABonus() throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        Address2 installation = new Address2(3, 4);
        Session user = server.keepSession(installation);
        user.firstName = "Ann";
        user.lastName = "Lee";
        app.api.CompanyServiceInfo company = company();
        app.api.Tariff van = new app.api.Tariff();
        ((app.api.Tariff) company.tariffs.get(0)).copyTo(van);
        van.id = new Address2(8, 3);
        van.customName = "Family Van";
        van.vehicleType = app.api.VehicleType.VEHICLE_TYPE_3;
        van.startAmount = 320;
        van.distancePrice = 800;
        van.zones = new ArrayList(List.of(50L, 150L));
        company.tariffs.add(van);
        server.services.add(company);
        server.showCost = true;
        server.fareEstimation = true;
        CustomerOrderSummaryActivity summary = orderScreen(installation);
        androidx.recyclerview.widget.RecyclerView services = summary.findViewById(R.id.order_summary_services);
        await(() -> services.getAdapter().getItemCount() == 2);
        for (int tap = 0; tap < 2; tap++) {
            await(() -> { services.scrollToPosition(1); services.measure(0, 0); services.layout(0, 0, 3000, 2000);
                return services.findViewHolderForAdapterPosition(1) != null; });
            android.view.View row = services.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Family Van", ((android.widget.TextView) row.findViewById(R.id.service_item_name)).getText().toString());
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (tap == 0) {
                summary.findViewById(R.id.order_summary_payment_type_button).performClick();
                pickPayment("Cash");
            }
        }
        // Its fares: its own name, price for the route and start fee, in its one section.
        android.app.Activity fares = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerFaresActivity.class,
                opened(com.lanviren.taxi.customer.view.CustomerFaresActivity.class)).setup().get();
        assertEquals("Family Van", ((android.widget.TextView) fares.findViewById(R.id.fares_service_name)).getText().toString());
        android.widget.TextView cost = fares.findViewById(R.id.fares_price_value);
        await(() -> cost.getText().length() > 0);
        assertEquals("11.20 EUR", cost.getText().toString());
        androidx.recyclerview.widget.RecyclerView rows = fares.findViewById(R.id.fares_recycler);
        await(() -> rows.getAdapter().getItemCount() == 4 && rows.findViewHolderForAdapterPosition(2) != null);
        assertTrue(((android.widget.TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fares_info_view_sub_title))
                .getText().toString().contains("3.20"));
        fares.onBackPressed();
        await(fares::isFinishing);
        summary.findViewById(R.id.order_summary_set_pickup).performClick();
        android.widget.TextView go = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity.class,
                opened(com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity.class)).setup().get().findViewById(R.id.confirm_order_details_button);
        await(go::isEnabled);
        go.performClick();
        // The bonus for the driver is offered: its steps 0, 0.50 and 1.50; 1.50 is picked and confirmed.
        CustomerBonusForDriverActivity bonus = Robolectric.buildActivity(CustomerBonusForDriverActivity.class, opened(CustomerBonusForDriverActivity.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView steps = bonus.findViewById(R.id.bonus_for_driver_list);
        await(() -> steps.getChildCount() == 3);
        steps.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bonus.findViewById(R.id.confirm_bonus_button).performClick();
        await(() -> !user.orders.isEmpty());
        app.api.OrderDetails kept = user.orders.get(0).order.details;
        assertEquals(app.api.VehicleType.VEHICLE_TYPE_3, kept.vehicleType);
        assertEquals(Long.valueOf(150L), kept.bonusAmount.amount);
    }

    /** On the payment screen the app opened, taps the row showing that text. */
    static CustomerSelectPaymentActivity pickPayment(String text) throws Exception {
        CustomerSelectPaymentActivity pay = Robolectric.buildActivity(CustomerSelectPaymentActivity.class, opened(CustomerSelectPaymentActivity.class)).setup().get();
        android.view.ViewGroup rows = pay.findViewById(R.id.select_payment_payments);
        await(() -> rows.getChildCount() >= 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.card_number)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return pay;
    }

    /** The user's card stored at the company's card gateway, its number ending in these digits (the first one the default). */
    private static app.api.CreditCardInfo storedCard(Session user, int id, String digits) {
        app.api.CreditCardInfo card = new app.api.CreditCardInfo();
        card.cardId = new Address2(9, id);
        card.paymentGatewayId = new Address2(7, 7);
        card.displayName = "**** " + digits;
        card.expireMonth = "12";
        card.expireYear = "2030";
        card.createdAt = System.currentTimeMillis();
        card.type = app.api.CardType.VISA;
        card.status = app.api.CardStatus.ACCEPTED;
        card.isDefault = user.cards.isEmpty();
        user.cards.add(card);
        return card;
    }

    /** The payment row tapped again, that stored card's row, its question confirmed and done: the order screen's row shows it. */
    private static void payByStoredCard(CustomerOrderSummaryActivity summary, String digits) throws Exception {
        summary.findViewById(R.id.order_summary_payment_type_button).performClick();
        CustomerSelectPaymentActivity pay = pickPayment("* " + digits);
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.select_payment_done).performClick();
        await(pay::isFinishing);
        android.widget.TextView row = summary.findViewById(R.id.order_summary_payment_type_text);
        await(() -> ("* " + digits).equals(row.getText().toString()));
    }

    /** The app started for the kept session at the city centre, Mi picked as the destination: the order screen. */
    private CustomerOrderSummaryActivity orderScreen(Address2 installation) throws Exception {
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class, opened(CustomerMainActivity.class)).setup().get();
        mainScreen = (app.presenters.MainScreenPresenter) main.controller;
        // The host's part: the device's fix reaches location capture, which the main screen started.
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(52.3702);
        fix.setLongitude(4.8952);
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        ((location.LocationTracker) processor.components.paymentState.get()).listener
                .onLocationResult(com.google.android.gms.location.LocationResult.create(List.of(fix)));
        await(() -> mainScreen.currentLocationPoint != null);
        main.findViewById(R.id.main_ride_button_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) picker.findViewById(R.id.select_address_edit)).setText("Mi");
        android.widget.ListView hints = picker.findViewById(R.id.select_address_hints_list);
        await(() -> hints.getCount() > 0);
        shadowOf(hints).performItemClick(0);
        return Robolectric.buildActivity(CustomerOrderSummaryActivity.class, opened(CustomerOrderSummaryActivity.class)).setup().get();
    }

    private static app.api.PaymentMethod2 cash() {
        app.api.PaymentMethod2 cash = new app.api.PaymentMethod2();
        cash.paymentMethodType = app.api.AccountType.CASH;
        return cash;
    }

    /** Beside the ride company, the region has a food-delivery company with no tariffs: the order screen lists the ride's tariff. */
    @Test
    public void aDeliveryOnlyCompanyLeavesTheRidesTariffListed() throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        Address2 installation = new Address2(3, 4);
        Session user = server.keepSession(installation);
        user.firstName = "Ann";
        user.lastName = "Lee";
        app.api.CompanyServiceInfo meals = company();
        meals.companyId = new Address2(7, 2);
        meals.companyName = "City Meals";
        meals.tariffs = null;
        app.api.BusinessVertical food = new app.api.BusinessVertical();
        food.type = api.ServiceType.FOOD;
        food.title = "Food";
        meals.availableBusinessVerticals = new ArrayList(List.of(food));
        server.services.add(meals);
        server.services.add(company());
        CustomerOrderSummaryActivity summary = orderScreen(installation);
        androidx.recyclerview.widget.RecyclerView services = summary.findViewById(R.id.order_summary_services);
        await(() -> services.getAdapter().getItemCount() > 0);
        services.measure(0, 0);
        services.layout(0, 0, 1000, 400);
        assertEquals(1, services.getAdapter().getItemCount());
        assertEquals("Economy", ((android.widget.TextView) services.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.service_item_name)).getText().toString());
    }

    /** A company with one tariff, working within 20 km of the city centre, taking cards through its gateway. */
    static app.api.CompanyServiceInfo company() {
        app.api.CompanyServiceInfo company = new app.api.CompanyServiceInfo();
        company.companyId = new Address2(7, 1);
        company.companyName = "City Cabs";
        company.currency = app.message.Currency2.EUR;
        app.api.Tariff tariff = new app.api.Tariff();
        tariff.id = new Address2(8, 1);
        tariff.customName = "Economy";
        tariff.vehicleType = app.api.VehicleType.VEHICLE_TYPE_1;
        tariff.availableNow = true;
        tariff.taximeterMode = app.api.TaximeterMode.TIME_AND_MILEAGE;
        tariff.startAmount = 250;
        tariff.distancePrice = 150;
        tariff.accountTypes = new ArrayList(List.of(app.api.AccountType.CASH, app.api.AccountType.CREDIT_CARD));
        company.tariffs = new ArrayList(List.of(tariff));
        company.paymentMethods = new ArrayList(List.of(cash(), new app.api.PaymentMethod2(app.api.AccountType.CREDIT_CARD)));
        company.paymentGatewayIds = new ArrayList(List.of(new Address2(7, 7)));
        app.message.Circle city = new app.message.Circle();
        city.latitude = 52.37;
        city.longitude = 4.89;
        city.radius = 20000f;
        app.api.WorkingZone zone = new app.api.WorkingZone();
        zone.workingZoneId = new Address2(9, 1);
        zone.region = new app.message.Region();
        zone.region.includeArea = city;
        company.workingZones = new ArrayList(List.of(zone));
        return company;
    }

    /** Turns a wheel to the position as the user does, telling its listener. */
    static void turn(WheelPicker wheel, int position) {
        int from = wheel.getValue();
        wheel.setValue(position);
        ((ShadowNumberPicker) Shadow.extract(wheel)).getOnValueChangeListener().onValueChange(wheel, from, wheel.getValue());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the app started for that screen, waited for. */
    private static android.content.Intent opened(Class screen) throws InterruptedException {
        android.content.Intent[] found = new android.content.Intent[1];
        await(() -> (found[0] = found[0] != null ? found[0] : started(screen)) != null);
        return found[0];
    }

    /** The last intent the app started for that screen. */
    private static android.content.Intent started(Class screen) {
        android.content.Intent found = null;
        for (android.content.Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            found = next.getComponent().getClassName().equals(screen.getName()) ? next : found;
        }
        return found;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
