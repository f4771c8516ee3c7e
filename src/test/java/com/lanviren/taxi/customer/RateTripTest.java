package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;
import app.api.OrderRequest;
import app.api.TripRatingMessage;
import app.api.TripState;
import app.config2.ConfigLoader;
import app.sidemenu.SideMenuTest;
import app.message.Address2;
import app.message.Location2;
import app.order2.PassengerOrder;
import app.orderstate.NavigationAction;
import app.presenters.TripCompletePresenter;
import app.processor.Processor;
import app.session2.SessionState;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.RateTripActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerTripTotalActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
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

/** A finished trip is rated on the rating screen: its stars and comment (at most 255 characters) reach the server, which keeps them with the order. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RateTripTest {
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
    public void fourStarsAndACommentAreKeptByTheServerForTheFinishedOrder() throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        Address2 installation = new Address2(3, 4);
        Session user = server.keepSession(installation);
        user.firstName = "Ann";
        user.lastName = "Berg";
        OrderRequest held = server.giveOrder(user, TripState.SEARCH,
                new Location2(52.3702, 4.8952, 0L), new Location2(52.3600, 4.8852, 0L));
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = app.getComponentFactory().processor;
        await(() -> processor.userSession.state == SessionState.SignedIn && order(held) != null);
        for (TripState state; (state = server.moveOrder(user)) != null; ) {
            TripState moved = state;
            await(() -> order(held).getOrderStatus() == moved);
        }

        // On the main screen the finished unpaid order opens its total; the driver takes the cash and the paid order opens its rating.
        SideMenuTest.mainScreen();
        CustomerTripTotalActivity total = Robolectric.buildActivity(CustomerTripTotalActivity.class, SideMenuTest.started(CustomerTripTotalActivity.class)).setup().get();
        server.payInCash(user);
        // The order's tracker shows its own rating in place of the total and of the rating the total opened (whichever
        // of the two starts first): the total closes, and the user rates on the rating left on top.
        await(total::isFinishing);
        RateTripActivity shown = Robolectric.buildActivity(RateTripActivity.class, SideMenuTest.started(RateTripActivity.class)).setup().get();
        while (shown.isFinishing()) {
            shown = Robolectric.buildActivity(RateTripActivity.class, SideMenuTest.started(RateTripActivity.class)).setup().get();
        }
        RateTripActivity screen = shown;
        // A comment over 255 characters is the screen's own mistake: the field takes no more.
        TextView comment = screen.findViewById(R.id.rate_trip_comment);
        comment.setText("x".repeat(255));
        comment.append("y");
        assertEquals("x".repeat(255), comment.getText().toString());
        comment.setText("Smooth ride, thanks");
        screen.findViewById(R.id.rating_bar_image_4).performClick();

        await(() -> user.ratings.containsKey(held.order.id));
        TripRatingMessage rating = user.ratings.get(held.order.id);
        assertEquals(Integer.valueOf(4), rating.rating);
        assertEquals("Smooth ride, thanks", rating.note);
        // Back closes the screen: next, a new order from the pickup point.
        screen.onBackPressed();
        await(screen::isFinishing);
        assertEquals(NavigationAction.PICKUP_LOCATION, ((TripCompletePresenter) screen.controller).navigationAction);
    }

    /** The app's copy of the server's order (the session's orders, as the server pushed them). */
    private PassengerOrder order(OrderRequest held) {
        // The app keeps the order's entry before it gives it the pushed order: it is the app's copy once it has that.
        PassengerOrder kept = (PassengerOrder) processor.locationService.containersA.containers.get(held.order.id);
        return kept == null || kept.message == null ? null : kept;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
