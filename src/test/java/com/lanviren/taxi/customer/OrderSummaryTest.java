package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import app.api.OrderDetails;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.view.CustomerSelectPaymentActivity;
import app.config2.ConfigLoader;
import app.message.Address2;
import app.message.AddressType;
import app.message.Location2;
import app.message.Waypoint;
import app.order3.CreateOrderStream;
import app.processor.Processor;
import app.session2.SessionState;
import app.store.Store;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.android.view.WheelPicker;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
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
 * The order being made (CreateOrderStream, from the app component's providers) follows its route: the pickup's region
 * is asked of the server, which serves it, and the order's details hold the pickup and the destination; once a payment
 * method is picked the region's tariffs that take it are found for the route, and the drivers search gets their prices,
 * which the fares screen shows, with the tariff's fare rows and their amounts (its fixed prices opened by a tap);
 * the taxi option picked on the options screen is the order's; the user's go-ahead creates the order at the server, whose order then comes back to the app's orders; a time booked on
 * the pickup-time screen (its wheels turn a past time back to the earliest bookable one) is the order's pickup time, and
 * stays so when the server fails the time's slots request. The user's stored card, stored at the company's card gateway, is
 * offered on the payment screen, and picked it is the order's payment. An order confirmed with a booked time is kept by the
 * server at that time, paid by the card the tariffs are found for, and the app opens the preorder-created screen,
 * which shows the booked day and time.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderSummaryTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theOrdersRouteIsInTheServersRegion() throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        // The card index is the process's (a static of the app), so it still holds the cards of the tests run before.
        app.function.Functions.groupBinding.primary.clear();
        app.function.Functions.groupBinding.secondary.clear();
        Address2 installation = new Address2(3, 4);
        Session user = server.keepSession(installation);
        user.firstName = "Ann";
        user.lastName = "Lee";
        app.api.CompanyServiceInfo company = company();
        server.services.add(company);
        // Its tariff has fixed-price fares at the server (a ride to the airport), which the fares screen loads when asked.
        app.api.Tariff offered = (app.api.Tariff) company.tariffs.get(0);
        offered.address = new Address2(8, 2);
        offered.fixedPriceAvailable = true;
        app.api.FixedPriceFareDescription airport = new app.api.FixedPriceFareDescription();
        airport.title = "Airport";
        airport.price = 3500L;
        server.fixedPriceFares.put(offered.address, List.of(airport));
        server.fareEstimation = true;
        user.cards.add(storedCard());
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        await(() -> processor.userSession.state == SessionState.SignedIn);
        // The start ends on the main screen, over which the order's screens open.
        android.content.Intent[] main = new android.content.Intent[1];
        await(() -> (main[0] = main[0] != null ? main[0] : started(com.lanviren.taxi.customer.view.CustomerMainActivity.class)) != null);
        app.presenters.MainScreenPresenter mainScreen = (app.presenters.MainScreenPresenter)
                Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerMainActivity.class, main[0]).setup().get().controller;

        Store route = new Store((app.location.LocationFetcher) processor.components.bookingState.get());
        CreateOrderStream order = new CreateOrderStream(route, processor.appComponent);
        order.start(null);
        AtomicReference<Object> states = new AtomicReference<>();
        AtomicReference<Object> details = new AtomicReference<>();
        order.orderSearch.stateStream.subscribe(states::set);
        order.stateHolder.valueStream.subscribe(details::set);
        AtomicReference<Object> search = new AtomicReference<>();
        order.driverSearcher.valueStream.subscribe(search::set);
        route.add(route.createItem(point(52.3702, 4.8952)));
        route.add(route.createItem(point(52.3600, 4.8852)));
        await(() -> ((Set) states.get()).contains("STATE_REGION_INFO_OK"));
        List waypoints = ((OrderDetails) details.get()).waypoints;
        assertEquals(2, waypoints.size());
        assertEquals(52.36, ((Waypoint) waypoints.get(1)).location.latitude, 1e-9);
        // Without a payment method the tariff search refuses the order; the payment screen, opened over the order as
        // the navigator's case 18 opens it, lists the selected tariff's methods: cash, and for its card method the
        // user's stored card, as it is stored at the company's gateway (AppUtils.findCreditCardOffers); the one picked
        // (cash) is the order's (its batch, batch.BatchAction kind 10).
        await(() -> ((Set) states.get()).contains("STATE_CHECK_AVAILABLE_TARIFFS_ORDER_DETAILS_NOT_VALID"));
        // The tariff picked (the stream's selection, which the fares screen publishes) lets the payment screen offer
        // that tariff's methods.
        order.pickupPoint.publish(java.util.Optional.of(new app.vehicle.VehicleSelection(app.api.VehicleType.VEHICLE_TYPE_1, null)));
        app.dispatch9.TransitionHost host = processor.appComponent.locationStore.transitionHost();
        pickPayment(host, order, "Cash");
        await(() -> ((Set) states.get()).contains("STATE_CHECK_AVAILABLE_TARIFFS_OK"));
        List tariffs = (List) ((app.util3.MapEntry) order.orderSearch.lastValue).value;
        assertEquals("Economy", ((app.api.Tariff) tariffs.get(0)).customName);
        // The drivers search (TripSyncer) sends the order, and the server prices each tariff along its route: 2.50 and
        // 1.50 a started kilometre over its 1.3 km.
        await(() -> search.get() != null && ((app.util3.MapEntry) search.get()).key != null);
        content.ContentItem answer = (content.ContentItem) ((app.util3.MapEntry) search.get()).key;
        app.api.TariffEstimate price = (app.api.TariffEstimate) answer.estimates.get(0);
        assertEquals(new Address2(8, 1), price.tariffId);
        assertEquals(550L, (long) price.estimation.cost.amount);
        // The fares screen (TariffPresenter from ScreenSupplier's default kind), opened over the stream's tariffs of the
        // tariff's group as CustomerScreenNavigatorAlt 0 opens it, shows the tariff and its price for the route (the
        // drivers search's prices as the rate table the screen reads), as the server says fares are estimated.
        app.api.ZoneTariff economy = (app.api.ZoneTariff) tariffs.get(0);
        reactive.ActivityObservable rates = order.driverSearcher.valueStream.filter(found -> ((app.util3.MapEntry) found).key != null)
                .map(found -> ((content.ContentItem) ((app.util3.MapEntry) found).key).rateTable(tariffs));
        host.observe(order, new app.ui.suppliers.ScreenSupplier(host, new app.text.TariffGroup(economy.category, economy.vehicleType), tariffs,
                rates, app.message.Measurement.METRIC, new app.message.Point2(52.3702, 4.8952), 1), new app.dispatch9.CustomerScreenNavigatorAlt(host, 0)).subscribe(child -> { });
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Activity fares = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerFaresActivity.class,
                started(com.lanviren.taxi.customer.view.CustomerFaresActivity.class)).setup().get();
        android.widget.TextView cost = fares.findViewById(R.id.fares_price_value);
        await(() -> cost.getText().toString().contains("5.50"));
        assertEquals("Economy", ((android.widget.TextView) fares.findViewById(R.id.fares_service_name)).getText().toString());
        assertEquals("Estimated cost", ((android.widget.TextView) fares.findViewById(R.id.fares_price_label)).getText().toString());
        // Its fare rows (SHOW_TARIFFS; binders.ItemBinder 27), under the tariff's company: its minimum fare, its own start
        // fee (2.50) and its time and distance rates (1.50 a kilometre).
        androidx.recyclerview.widget.RecyclerView rows = fares.findViewById(R.id.fares_recycler);
        await(() -> rows.getAdapter().getItemCount() == 5 && rows.findViewHolderForAdapterPosition(2) != null);
        assertEquals("City Cabs", ((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.fares_header_view_company_name)).getText().toString());
        android.view.View startFee = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Start fee", ((android.widget.TextView) startFee.findViewById(R.id.fares_info_view_title)).getText().toString());
        assertTrue(((android.widget.TextView) startFee.findViewById(R.id.fares_info_view_sub_title)).getText().toString().contains("2.50"));
        rows.scrollToPosition(3);
        await(() -> rows.findViewHolderForAdapterPosition(3) != null);
        String taximeter = ((android.widget.TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.fares_info_view_sub_title))
                .getText().toString();
        assertTrue(taximeter, taximeter.contains("1.50") && taximeter.endsWith(" / km"));
        // Its fixed-price row, tapped (ITEM_SELECTED), opens: the tariff's fixed prices, loaded from the server, under it.
        rows.scrollToPosition(4);
        await(() -> rows.findViewHolderForAdapterPosition(4) != null);
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        await(() -> rows.getAdapter().getItemCount() == 6);
        rows.scrollToPosition(5);
        await(() -> rows.findViewHolderForAdapterPosition(5) != null && "Airport".equals(((android.widget.TextView)
                rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.fares_info_view_title)).getText().toString()));
        fares.onBackPressed();
        await(fares::isFinishing);

        // The taxi options screen (FilterPresenter mode 2 from ScreenFactory 20 over the stream's options, opened as
        // CustomerScreenNavigatorAlt's default opens it) lists the options; the one tapped is ticked, and done makes it the order's.
        host.observe(order, new app.action.ScreenFactory(20, host, order.serviceTypes), new app.dispatch9.CustomerScreenNavigatorAlt(host, 19)).subscribe(child -> { });
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Activity options = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerTaxiOptionsActivity.class,
                started(com.lanviren.taxi.customer.view.CustomerTaxiOptionsActivity.class)).setup().get();
        android.view.ViewGroup optionRows = options.findViewById(R.id.taxi_options_options_list);
        await(() -> optionRows.getChildCount() > 2);
        assertEquals("Option 2", ((android.widget.TextView) optionRows.getChildAt(1).findViewById(R.id.taxi_option_name)).getText().toString());
        optionRows.getChildAt(1).performClick();
        await(() -> optionRows.getChildAt(1).findViewById(R.id.taxi_option_tick).getVisibility() == android.view.View.VISIBLE);
        options.findViewById(R.id.taxi_options_done).performClick();
        await(options::isFinishing);
        assertEquals(List.of(app.api.FilterCategory.OPTION_2), order.serviceTypes.lastValue);

        // The user's go-ahead on the order's confirmation (PickupConfirmController over this order, as the main screen's
        // flow makes it; its ORDER action, as its view sends it) creates the order at the server
        // (CreateOrderCustomerRequest), which pushes it, searching for a driver, to the app's orders.
        AtomicReference<Object> creation = new AtomicReference<>();
        order.driverStream.stateStream.subscribe(creation::set);
        new app.profile.PickupConfirmController(new app.profile.ProfileContainerController(mainScreen, mainScreen), mainScreen.context, order)
                .onAction(new app.schedule.ScheduleEvent(app.event.OrderScheduleAction.ORDER, null));
        await(() -> creation.get() != null && ((Set) creation.get()).contains("STATE_CREATE_ORDER_OK"));
        await(() -> processor.locationService.containersA.containers.get(user.orders.get(0).order.id) != null);
        app.order2.PassengerOrder made = (app.order2.PassengerOrder)
                processor.locationService.containersA.containers.get(user.orders.get(0).order.id);
        assertEquals(app.api.TripState.SEARCH, made.getOrderStatus());
        assertEquals(List.of(app.api.FilterCategory.OPTION_2), user.orders.get(0).order.details.services);

        // The pickup-time screen (PreorderPresenter over the order, opened as the order confirmation's case 6 opens it):
        // the time booked there is the order's pickup time, a future one.
        host.observe(order, new app.ui.suppliers.PaymentFlowSupplier(host, new app.scheduling.BookingClock(order, null),
                new app.checkout.list.SwitchConsumer(order.fareAmount, 25), 5), new app.dispatch9.ActivityNavigationConsumer(host, 8)).subscribe();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Activity pickupTime = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerPickupTimeActivity.class,
                started(com.lanviren.taxi.customer.view.CustomerPickupTimeActivity.class)).setup().get();
        android.view.View book = pickupTime.findViewById(com.itsmyride.passenger.R.id.pickup_time_book_button);
        await(book::isEnabled);
        // A wheel turned back to a time already past is turned back to the earliest bookable time (the wheels' own
        // clamp to the presenter's bounds, CallbackDispatcher 26); a day later is a good time: Book books it, and the
        // day text shows its date (ActionConsumer 3).
        shadowOf(Looper.getMainLooper()).idle();
        WheelPicker minute = pickupTime.findViewById(R.id.date_time_wheel_min), hour = pickupTime.findViewById(R.id.date_time_wheel_hour);
        WheelPicker back = minute.getValue() > 0 ? minute : hour;
        int earliest = back.getValue();
        turn(back, earliest - 1);
        assertEquals(earliest, back.getValue());
        turn(pickupTime.findViewById(R.id.date_time_wheel_day), 1);
        await(book::isEnabled);
        book.performClick();
        await(() -> (Long) order.fareAmount.lastValue > System.currentTimeMillis() + 20 * 3_600_000L);
        assertEquals(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(order.fareAmount.lastValue),
                ((android.widget.TextView) pickupTime.findViewById(R.id.pickup_time_day)).getText().toString());
        await(() -> ((Set) states.get()).contains("STATE_PICKUP_TIME_LOCAL_OK_FUTURE"));
        assertTrue(pickupTime.isFinishing());
        // The stream asks the server for the booked time's slots, and the order's details start at it.
        await(() -> ((Set) states.get()).contains("STATE_TIMESTAMPS_OK"));
        await(() -> ((OrderDetails) details.get()).startTime == (Long) order.fareAmount.lastValue);
        // When the server fails the slots request (a ServerError), the stream keeps the asked time, reporting it OK.
        server.on(3403, api.TimestampsRequest::new, (link, asked) -> new app.message.ServerError());
        long later = (Long) order.fareAmount.lastValue + 3_600_000L;
        order.fareAmount.publish(later);
        await(() -> ((OrderDetails) details.get()).startTime == later);
        assertTrue(((Set) states.get()).contains("STATE_TIMESTAMPS_OK"));

        // Paying by the stored card instead: picked and confirmed (the screen's overlay dialog, which nothing draws
        // here), the card's group goes with the order and card is its payment method.
        CustomerSelectPaymentActivity pay = pickPayment(host, order, "* 4242");
        widgets.OverlayPresenter confirm = ((session.BaseSessionHost) pay.controller.session.view).host;
        await(confirm::isVisible);
        confirm.confirm(true);
        await(() -> ((List) order.extrasList.lastValue).size() == 1);
        assertEquals(new Address2(9, 9), ((network.settings.Ride) ((payment.card.CardInfo) ((List) order.extrasList.lastValue).get(0)).a).id);
        assertEquals(app.api.AccountType.CREDIT_CARD, ((app.api.PaymentMethod2) ((List) order.stopList.lastValue).get(0)).paymentMethodType);

        // A scheduled order (a second order, over its own route, paid by the stored card, which the tariff takes: its
        // tags, Tariff field 35, meet the gateway the card is stored at): its confirmation, taken up as its screen
        // takes it when it opens (the screen itself is not built here), opens the pickup time (PICKUP_TIME, its case 6),
        // where a time a day ahead is booked; the go-ahead (ORDER) sends that time with the order, and the server keeps
        // the order waiting for it (SEARCH_PREORDER). The new order, with a pickup time of its own (PassengerOrder.hasFare,
        // MultiHandler 25), opens the preorder-created screen (OrderResultHandler 3: PreorderPresenter2 from
        // EnterExitFactory 5, CustomerScreenNavigatorAlt 1), which shows the booked day and time.
        Store route2 = new Store((app.location.LocationFetcher) processor.components.bookingState.get());
        CreateOrderStream scheduled = new CreateOrderStream(route2, processor.appComponent);
        scheduled.start(null);
        AtomicReference<Object> states2 = new AtomicReference<>(Set.of());
        scheduled.orderSearch.stateStream.subscribe(states2::set);
        route2.add(route2.createItem(point(52.3702, 4.8952)));
        route2.add(route2.createItem(point(52.3600, 4.8852)));
        await(() -> ((Set) states2.get()).contains("STATE_CHECK_AVAILABLE_TARIFFS_ORDER_DETAILS_NOT_VALID"));
        scheduled.pickupPoint.publish(java.util.Optional.of(new app.vehicle.VehicleSelection(app.api.VehicleType.VEHICLE_TYPE_1, null)));
        widgets.OverlayPresenter byCard = ((session.BaseSessionHost) pickPayment(host, scheduled, "* 4242").controller.session.view).host;
        await(byCard::isVisible);
        byCard.confirm(true);
        await(() -> ((Set) states2.get()).contains("STATE_CHECK_AVAILABLE_TARIFFS_OK"));
        app.profile.PickupConfirmController confirmation = new app.profile.PickupConfirmController(
                new app.profile.ProfileContainerController(mainScreen, mainScreen), mainScreen.context, scheduled);
        host.observe(scheduled, (java.util.function.Supplier<Object>) () -> confirmation, (java.util.function.Consumer<Integer>) id -> { }).subscribe();
        confirmation.subscribeToEvents();
        shadowOf(Looper.getMainLooper()).idle();
        confirmation.onAction(new app.schedule.ScheduleEvent(app.event.OrderScheduleAction.PICKUP_TIME, null));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Activity time = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerPickupTimeActivity.class,
                started(com.lanviren.taxi.customer.view.CustomerPickupTimeActivity.class)).setup().get();
        android.view.View book2 = time.findViewById(R.id.pickup_time_book_button);
        await(book2::isEnabled);
        turn(time.findViewById(R.id.date_time_wheel_day), 1);
        await(book2::isEnabled);
        book2.performClick();
        await(() -> (Long) scheduled.fareAmount.lastValue > System.currentTimeMillis() + 20 * 3_600_000L);
        await(() -> ((Set) states2.get()).contains("STATE_TIMESTAMPS_OK"));
        long booked = (Long) scheduled.fareAmount.lastValue;
        confirmation.onAction(new app.schedule.ScheduleEvent(app.event.OrderScheduleAction.ORDER, null));
        android.content.Intent[] created = new android.content.Intent[1];
        await(() -> (created[0] = created[0] != null ? created[0] : started(com.lanviren.taxi.customer.view.CustomerPreorderCreatedActivity.class)) != null);
        app.api.OrderInfo kept = user.orders.get(user.orders.size() - 1).order;
        assertEquals(app.api.TripState.SEARCH_PREORDER, kept.state);
        assertEquals(booked, kept.details.startTime);
        assertEquals(List.of(app.api.AccountType.CREDIT_CARD), kept.details.paymentMethods);
        // The screen shows the order's pickup time in local time, once the clock is synced with the server's.
        await(() -> processor.sharedBuffer.minOffset <= processor.sharedBuffer.maxOffset);
        android.app.Activity preorder = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerPreorderCreatedActivity.class, created[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        long local = processor.sharedBuffer.toLocalTime(booked);
        assertEquals(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(local),
                ((android.widget.TextView) preorder.findViewById(R.id.preorder_created_date_text)).getText().toString());
        assertEquals(java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(local),
                ((android.widget.TextView) preorder.findViewById(R.id.preorder_created_time_text)).getText().toString());
    }

    /** Opens the payment screen over the order (as the navigator's case 18 does) and taps the row showing that text. */
    static CustomerSelectPaymentActivity pickPayment(app.dispatch9.TransitionHost host, CreateOrderStream order, String text) throws Exception {
        host.observe(order, new app.dispatch9.ViewTransitionFactory(host, order, 1),
                new app.dispatch9.CustomerScreenNavigator(host, 18)).subscribe(child -> { });
        shadowOf(Looper.getMainLooper()).idle();
        CustomerSelectPaymentActivity pay = Robolectric.buildActivity(CustomerSelectPaymentActivity.class, started(CustomerSelectPaymentActivity.class)).setup().get();
        android.view.ViewGroup rows = pay.findViewById(R.id.select_payment_payments);
        await(() -> rows.getChildCount() == 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.card_number)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        return pay;
    }

    private static Waypoint point(double latitude, double longitude) {
        Waypoint waypoint = new Waypoint(AddressType.POINT_ON_MAP);
        waypoint.location = new Location2(latitude, longitude, 0L);
        waypoint.address = new app.message.Address();
        waypoint.address.formattedAddress = latitude + ", " + longitude;
        waypoint.address.point = new app.message.Point2(latitude, longitude);
        return waypoint;
    }

    private static app.api.PaymentMethod2 cash() {
        app.api.PaymentMethod2 cash = new app.api.PaymentMethod2();
        cash.paymentMethodType = app.api.AccountType.CASH;
        return cash;
    }

    /** The user's card the server keeps, stored at the company's card gateway. */
    private static app.api.CreditCardInfo storedCard() {
        app.api.CreditCardInfo card = new app.api.CreditCardInfo();
        card.cardId = new Address2(9, 9);
        card.paymentGatewayId = new Address2(7, 7);
        card.paymentGatewayName = "Cards";
        card.displayName = "**** 4242";
        card.expireMonth = "12";
        card.expireYear = "2030";
        card.type = app.api.CardType.VISA;
        card.status = app.api.CardStatus.ACCEPTED;
        card.isDefault = true;
        card.createdAt = System.currentTimeMillis();
        return card;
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
