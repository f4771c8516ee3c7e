package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.AccountType;
import app.api.CardStatus;
import app.api.CardType;
import app.api.CreditCardInfo;
import app.api.OrderRequest;
import app.api.TripState;
import app.config2.ConfigLoader;
import app.message.Address2;
import app.message.Location2;
import app.order2.DriverInfo;
import app.order2.PassengerOrder;
import app.presenters.MainScreenPresenter;
import app.processor.Processor;
import app.session2.SessionState;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.RateTripActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerAddPromoActivity;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.CustomerTripActivity;
import com.lanviren.taxi.customer.view.CustomerTripTotalActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.design.customviews.bottombar.layout.ProgressBottomBarLayout;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import server.Session;
import server.TaxiServer;

/**
 * The order the server holds for a returning user reaches the app at sign-in; on the main screen it opens the trip
 * screen, which shows the search, then the driver's name and car (its details too, with the route), and in the ride takes a tip; finished, it opens its
 * total with the tip and, paid, its rating,
 * whose stars and comment the server keeps; then the app is back on the main screen. An order paid by card is paid
 * from its total in the app, by the user's card, and then opens its rating.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TripFollowTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

    @After
    public void stopTheServerAndForgetTheResultContracts() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void theOrderGoesFromSearchingToADriverAndEndsWithTheServersTotal() throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        Address2 installation = new Address2(3, 4);
        Session user = server.keepSession(installation);
        user.firstName = "Ann";
        user.lastName = "Berg";
        OrderRequest held = server.giveOrder(user, TripState.SEARCH,
                new Location2(52.3702, 4.8952, 0L), new Location2(52.3600, 4.8852, 0L));
        // Its route's places have names (its details list them).
        ((app.message.Waypoint) held.order.details.waypoints.get(0)).displayName = "Dam 1";
        ((app.message.Waypoint) held.order.details.waypoints.get(1)).displayName = "Spui 21";
        // The order may be paid by card too, and the user has a stored card: the trip screen offers card tips.
        held.order.details.paymentMethods = new java.util.ArrayList<>(java.util.List.of(AccountType.CASH, AccountType.CREDIT_CARD));
        CreditCardInfo card = new CreditCardInfo();
        card.cardId = new Address2(9, 9);
        card.displayName = "**** 1111";
        card.type = CardType.VISA;
        card.status = CardStatus.ACCEPTED;
        card.isDefault = true;
        card.paymentGatewayId = new Address2(7, 7);
        card.createdAt = System.currentTimeMillis();
        user.cards.add(card);
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        await(() -> processor.userSession.state == SessionState.SignedIn);
        // The app learns of the order at sign-in: searching for a driver.
        await(() -> order(held) != null && order(held).getOrderStatus() == TripState.SEARCH);
        // On the main screen, its order tracker opens the trip screen over it, which shows the search.
        CustomerMainActivity mainScreen = Robolectric.buildActivity(CustomerMainActivity.class, awaitStarted(CustomerMainActivity.class)).setup().get();
        CustomerTripActivity screen = Robolectric.buildActivity(CustomerTripActivity.class, awaitStarted(CustomerTripActivity.class)).setup().get();
        await(() -> screen.findViewById(R.id.order_creating_progress_container).getVisibility() == View.VISIBLE
                && text(screen, R.id.order_creating_progress_status).equals("Searching title"));
        assertTrue(screen.findViewById(R.id.order_creating_progress_container_panel).isShown());
        // Its "Cancel trip" asks first (the trip screen's overlay dialog); the dialog's other button keeps the order, and
        // nothing opens (the sign-in screen's start, made off the main thread, may be seen only now: it is drained first).
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        screen.findViewById(R.id.order_creating_progress_cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!ask.isShowing() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        // Asked again and left open, the question goes when a driver is found (the stage changes).
        screen.findViewById(R.id.order_creating_progress_cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog again = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(again != ask && again.isShowing());

        // A driver is found: the app has the driver's name and car.
        assertEquals(TripState.ACCEPTED, server.moveOrder(user));
        await(() -> order(held).getOrderStatus() == TripState.ACCEPTED);
        DriverInfo driver = order(held).getDriverInfo();
        assertEquals("Omar Haddad", driver.driver.name);
        assertEquals("Toyota Prius", driver.driver.vehicle.model);
        assertEquals("KL 204 T", driver.driver.vehicle.plate);
        // The trip screen shows the ride under way with the driver's name and car.
        await(() -> text(screen, R.id.trip_info_driver_name).equals("Omar Haddad"));
        assertEquals("Toyota Prius", text(screen, R.id.trip_info_driver_car_model));
        assertEquals("KL 204 T", text(screen, R.id.trip_info_driver_car_number));
        assertEquals("Started title", text(screen, R.id.trip_info_status_title));
        assertEquals(View.GONE, screen.findViewById(R.id.order_creating_progress_container).getVisibility());
        assertTrue(!again.isShowing());
        seeTheTripsDetails(screen);

        // The driver arrives (a state change only), the ride starts, and it is done with the total the server computed.
        assertEquals(TripState.ARRIVED, server.moveOrder(user));
        await(() -> order(held).getOrderStatus() == TripState.ARRIVED);
        // Once the driver has arrived, the cancel row opens the cancel screen at once, without asking; back keeps the order.
        RecyclerView operations = screen.findViewById(R.id.passenger_trip_info_operations);
        operations.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        operations.layout(0, 0, 480, 800);
        View cancelRow = operations.getChildAt(operations.getChildCount() - 1);
        assertEquals("Cancel trip", ((TextView) cancelRow.findViewById(R.id.trip_info_operation_title)).getText().toString());
        // It is an error row: its title and its icon (the cross) take the theme's error colour.
        int error = app.design.ThemePalette.shared.of(screen).error.color;
        assertEquals(error, ((TextView) cancelRow.findViewById(R.id.trip_info_operation_title)).getCurrentTextColor());
        android.widget.ImageView icon = cancelRow.findViewById(R.id.trip_info_operation_icon);
        assertEquals(R.drawable.ic_cross, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(error, icon.getImageTintList().getDefaultColor());
        cancelRow.performClick();
        android.app.Activity cancel = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerCancelOrderActivity.class,
                awaitStarted(com.lanviren.taxi.customer.view.CustomerCancelOrderActivity.class)).setup().get();
        cancel.onBackPressed();
        await(cancel::isFinishing);
        shareTheTripAndUseACoupon(operations, user, held);
        changeTheCoupon(operations, user, held);
        assertEquals(TripState.TRANSFERRING, server.moveOrder(user));
        // In the ride the trip screen offers the tips (percent of the price); a picked 10% goes to the server (305).
        RecyclerView tips = screen.findViewById(R.id.trip_info_tips_info_chips);
        await(() -> tips.getChildCount() == 4);
        assertEquals("5%", ((TextView) tips.getChildAt(0)).getText().toString());
        tips.getChildAt(1).performClick();
        await(() -> held.order.tips == 10.0 && order(held).tipAmount() == 10.0);
        await(() -> text(screen, R.id.trip_info_tips_info_title).contains("10%"));
        assertEquals(TripState.FINISHED_UNPAID, server.moveOrder(user));
        await(() -> order(held).getOrderStatus() == TripState.FINISHED_UNPAID);
        assertEquals(held.order.summary.totalCost.amount, order(held).getPrice().amount);
        // The unpaid finished order opens the trip's total, which shows what is left to pay: the ride and the tip.
        CustomerTripTotalActivity total = Robolectric.buildActivity(CustomerTripTotalActivity.class,
                awaitStarted(CustomerTripTotalActivity.class)).setup().get();
        TextView cost = total.findViewById(R.id.trip_total_cost);
        await(() -> cost.getText().toString().equals("5.94 EUR"));
        assertEquals(Long.valueOf(540), held.order.summary.tripCost.amount);
        assertEquals(Long.valueOf(54), held.order.summary.tips.amount);

        // The driver takes the cash: the paid order opens its rating.
        server.payInCash(user);
        await(() -> order(held).getOrderStatus() == TripState.FINISHED_PAID);
        // The order's tracker shows its own rating (step 4) in place of the total and of the rating the total opened:
        // the total closes, and the user rates on the rating left on top.
        await(total::isFinishing);
        RateTripActivity shown = Robolectric.buildActivity(RateTripActivity.class, awaitStarted(RateTripActivity.class)).setup().get();
        while (shown.isFinishing()) {
            shown = Robolectric.buildActivity(RateTripActivity.class, awaitStarted(RateTripActivity.class)).setup().get();
        }
        RateTripActivity rating = shown;
        // Four stars with a comment: the server keeps them, and the app is back on the main screen with no step screen.
        ((TextView) rating.findViewById(R.id.rate_trip_comment)).setText("Smooth ride, thanks");
        rating.findViewById(R.id.rating_bar_image_4).performClick();
        await(() -> user.ratings.containsKey(held.order.id));
        assertEquals("Smooth ride, thanks", user.ratings.get(held.order.id).note);
        MainScreenPresenter main = (MainScreenPresenter) mainScreen.controller;
        await(() -> rating.isFinishing() && total.isFinishing() && main.orderStatusTracker.stepIndex == 1
                && main.childController.findChild(main) == null);
    }

    @Test
    public void anOrderPaidByCardIsPaidFromItsTotalAndOpensItsRating() throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        Address2 installation = new Address2(3, 4);
        Session user = server.keepSession(installation);
        user.firstName = "Ann";
        user.lastName = "Berg";
        CreditCardInfo card = new CreditCardInfo();
        card.cardId = new Address2(9, 9);
        card.paymentGatewayId = new Address2(7, 7);
        card.displayName = "**** 4242";
        card.type = CardType.VISA;
        card.status = CardStatus.ACCEPTED;
        card.isDefault = true;
        card.createdAt = System.currentTimeMillis();
        user.cards.add(card);
        OrderRequest held = server.giveOrder(user, TripState.SEARCH,
                new Location2(52.3702, 4.8952, 0L), new Location2(52.3600, 4.8852, 0L));
        held.order.details.paymentType = AccountType.CREDIT_CARD;
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        await(() -> order(held) != null);
        Robolectric.buildActivity(CustomerMainActivity.class, awaitStarted(CustomerMainActivity.class)).setup();
        for (int step = 0; step < 4; step++) {
            server.moveOrder(user);
        }
        await(() -> order(held).getOrderStatus() == TripState.FINISHED_UNPAID);
        // The total's pay-by-card button charges the user's card (PaymentRequest 3490); while it runs the total shows its
        // processing bar (the screen's bottom progress bar, in layout_holder). The server reports the order paid by the
        // card, its total, and the paid order opens its rating.
        CustomerTripTotalActivity total = Robolectric.buildActivity(CustomerTripTotalActivity.class,
                awaitStarted(CustomerTripTotalActivity.class)).setup().get();
        total.findViewById(R.id.trip_total_pay_by_card_button).performClick();
        ViewGroup bars = total.findViewById(R.id.layout_holder);
        await(() -> bars.getChildAt(bars.getChildCount() - 1) instanceof ProgressBottomBarLayout);
        await(() -> order(held).getOrderStatus() == TripState.FINISHED_PAID);
        app.api.Payment paid = order(held).getLastPayment();
        assertEquals(AccountType.CREDIT_CARD, paid.method);
        assertEquals(card.cardId, paid.cardId);
        assertEquals(held.order.summary.totalCost.amount, paid.money.amount);
        awaitStarted(RateTripActivity.class);
    }

    /** "Share trip" shares the server's link to the trip; a code typed on "Use coupon"'s screen gives the order its coupon. */
    private void shareTheTripAndUseACoupon(RecyclerView operations, Session user, OrderRequest held) throws Exception {
        android.content.pm.ResolveInfo messenger = new android.content.pm.ResolveInfo();
        messenger.activityInfo = new android.content.pm.ActivityInfo();
        messenger.activityInfo.packageName = "org.example.messenger";
        messenger.activityInfo.name = "org.example.messenger.ShareActivity";
        messenger.isDefault = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);
        row(operations, "Share trip").performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(":" + new java.net.URI(server.url()).getPort() + "/trips/" + held.order.id));
        row(operations, "Use coupon").performClick();
        CustomerAddPromoActivity promo = Robolectric.buildActivity(CustomerAddPromoActivity.class, awaitStarted(CustomerAddPromoActivity.class)).setup().get();
        ((com.lanviren.taxi.design.customviews.TextField) promo.findViewById(R.id.add_promo_promo_code)).editText.setText("RIDE10");
        promo.findViewById(R.id.add_promo_activate).performClick();
        await(() -> user.coupons.size() == 1 && promo.findViewById(R.id.message_bar_text) != null);
        promo.onBackPressed();
        await(() -> user.orderCoupons.get(held.order.id) == user.coupons.get(0));
        // The pushed order names its coupon: the row is "Change coupon", with the coupon's discount.
        await(() -> { try { return row(operations, "Change coupon") != null; } catch (AssertionError none) { return false; } });
        assertEquals("-10%", String.valueOf(((TextView) row(operations, "Change coupon").findViewById(R.id.trip_info_operation_hint)).getText()));
    }

    /** "Change coupon" lists the user's coupons (the server holds a second one); the one tapped is the order's coupon (305), and the row shows its discount. */
    private void changeTheCoupon(RecyclerView operations, Session user, OrderRequest held) throws Exception {
        app.api.BaseCoupon other = server.giveCoupon(user, server.promoCodes.get("SPRING15"));
        com.lanviren.taxi.customer.view.CustomerCouponsActivity coupons = tapTheSecondCoupon(operations);
        await(() -> user.orderCoupons.get(held.order.id) == other);
        await(() -> { try { return "-15%".equals(String.valueOf(((TextView) row(operations, "Change coupon").findViewById(R.id.trip_info_operation_hint)).getText())); }
            catch (AssertionError none) { return false; } });
        coupons.onBackPressed();
        await(coupons::isFinishing);
        // Tapping the coupon the order already holds closes the list with no request (305): the order keeps it.
        await(tapTheSecondCoupon(operations)::isFinishing);
        assertTrue(user.orderCoupons.get(held.order.id) == other);
    }

    /** Opens "Change coupon" and taps its second coupon, the 15% one; gives the list's screen. */
    private com.lanviren.taxi.customer.view.CustomerCouponsActivity tapTheSecondCoupon(RecyclerView operations) throws Exception {
        row(operations, "Change coupon").performClick();
        com.lanviren.taxi.customer.view.CustomerCouponsActivity coupons = Robolectric.buildActivity(com.lanviren.taxi.customer.view.CustomerCouponsActivity.class,
                awaitStarted(com.lanviren.taxi.customer.view.CustomerCouponsActivity.class)).setup().get();
        RecyclerView list = coupons.findViewById(R.id.coupons_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertEquals("15%", String.valueOf(((TextView) list.getChildAt(1).findViewById(R.id.coupon_discount)).getText()));
        list.getChildAt(1).performClick();
        return coupons;
    }

    private static View row(RecyclerView operations, String title) {
        operations.layout(0, 0, 480, 800);
        for (int i = 0; i < operations.getChildCount(); i++) {
            if (((TextView) operations.getChildAt(i).findViewById(R.id.trip_info_operation_title)).getText().toString().equals(title)) {
                return operations.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + title);
    }

    private static String text(CustomerTripActivity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    /** The trip's "Trip details" row opens its details: the driver, the car and its plate, the route's addresses, the price; back closes them. */
    private void seeTheTripsDetails(CustomerTripActivity screen) throws InterruptedException {
        RecyclerView operations = screen.findViewById(R.id.passenger_trip_info_operations);
        operations.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        operations.layout(0, 0, 480, 800);
        for (int i = 0; i < operations.getChildCount(); i++) {
            if (((TextView) operations.getChildAt(i).findViewById(R.id.trip_info_operation_title)).getText().toString().equals("Trip details")) {
                operations.getChildAt(i).performClick();
            }
        }
        com.lanviren.taxi.customer.view.CustomerTripInfoActivity details = Robolectric.buildActivity(
                com.lanviren.taxi.customer.view.CustomerTripInfoActivity.class, awaitStarted(com.lanviren.taxi.customer.view.CustomerTripInfoActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView route = details.findViewById(R.id.trip_info_waypoints_list);
        java.util.function.BiFunction<View, Integer, String> shown = (view, id) -> ((TextView) view.findViewById(id)).getText().toString();
        assertEquals("Omar Haddad", shown.apply(details.getWindow().getDecorView(), R.id.trip_info_driver_name));
        assertEquals("Toyota Prius", shown.apply(details.getWindow().getDecorView(), R.id.trip_info_driver_car_model));
        assertEquals("KL 204 T", shown.apply(details.getWindow().getDecorView(), R.id.trip_info_driver_car_number));
        assertEquals("Dam 1", shown.apply(route.getChildAt(0), R.id.trip_info_destination_subtitle));
        assertEquals("Spui 21", shown.apply(route.getChildAt(1), R.id.trip_info_destination_subtitle));
        // The price the server gave the accepted order (its route's 2 started km at its fare).
        assertEquals("5.40 EUR", shown.apply(details.getWindow().getDecorView(), R.id.trip_info_cost));
        details.onBackPressed();
        await(details::isFinishing);
    }

    /** The app's copy of the server's order (the session's orders, as the server pushed them). */
    private PassengerOrder order(OrderRequest held) {
        // The app keeps the order's entry before it gives it the pushed order: it is the app's copy once it has that.
        PassengerOrder kept = (PassengerOrder) processor.locationService.containersA.containers.get(held.order.id);
        return kept == null || kept.message == null ? null : kept;
    }

    /** Waits until the app has started the activity (skipping the ones started before it), and gives its intent. */
    private static Intent awaitStarted(Class<?> activity) throws InterruptedException {
        Intent[] seen = {null};
        await(() -> {
            for (Intent next; seen[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                seen[0] = next.getComponent().getClassName().equals(activity.getName()) ? next : null;
            }
            return seen[0] != null;
        });
        return seen[0];
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
