package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.CancelReasonCode;
import app.api.OrderRequest;
import app.api.TripState;
import app.config2.ConfigLoader;
import app.message.Address2;
import app.message.Location2;
import app.order2.PassengerOrder;
import app.processor.Processor;
import app.session2.SessionState;
import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerCancelOrderActivity;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.CustomerTripActivity;
import com.lanviren.taxi.customer.view.CustomerTripInfoActivity;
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

/**
 * From the trip screen of the order under way, the user opens the trip's details (and goes back), and its cancel row,
 * confirmed in its dialog: the user cancels with a reason, the server cancels the order and the app goes back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CancelOrderTest {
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
    public void aPickedReasonCancelsTheOrder() throws Exception {
        OrderRequest held = start(TripState.ACCEPTED);
        Session user = server.keepSession(new Address2(3, 4));

        // The main screen opens the trip screen of the order under way; its operations list offers the trip's rows.
        Robolectric.buildActivity(CustomerMainActivity.class, awaitStarted(CustomerMainActivity.class)).setup();
        CustomerTripActivity trip = Robolectric.buildActivity(CustomerTripActivity.class, awaitStarted(CustomerTripActivity.class)).setup().get();
        RecyclerView operations = trip.findViewById(R.id.passenger_trip_info_operations);
        await(() -> operations.getAdapter().getItemCount() > 0);
        operations.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        operations.layout(0, 0, 480, 800);
        // The details row opens the trip's details; back closes them.
        assertEquals("Trip details", ((TextView) operations.getChildAt(2).findViewById(R.id.trip_info_operation_title)).getText().toString());
        operations.getChildAt(2).performClick();
        CustomerTripInfoActivity details = Robolectric.buildActivity(CustomerTripInfoActivity.class, awaitStarted(CustomerTripInfoActivity.class)).setup().get();
        await(() -> "+31 20 555 1234".equals(((TextView) details.findViewById(R.id.trip_info_company_phone)).getText().toString()));
        details.onBackPressed();
        await(details::isFinishing);
        // Before the driver has arrived, the cancel row asks first (the trip screen's overlay dialog); its confirm opens
        // the cancel screen.
        assertEquals("Cancel trip", ((TextView) operations.getChildAt(3).findViewById(R.id.trip_info_operation_title)).getText().toString());
        operations.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        CustomerCancelOrderActivity screen = Robolectric.buildActivity(CustomerCancelOrderActivity.class, awaitStarted(CustomerCancelOrderActivity.class)).setup().get();
        RecyclerView reasons = screen.findViewById(R.id.cancel_order_reasons_items_list);
        await(() -> reasons.getAdapter().getItemCount() == server.cancelReasons.size());
        reasons.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 480, 800);
        // The server's reasons are listed; the user picks one, which cancels the order with it.
        View mistake = reasons.getChildAt(2);
        assertEquals("Ordered by mistake", ((TextView) mistake.findViewById(R.id.cancel_order_reason_item_text)).getText().toString());
        mistake.performClick();

        // The server cancels the order; the screen closes, back to the main screen.
        await(() -> held.order.state == TripState.CANCELLED_DECIDED_NOT_TO_GO && screen.isFinishing() && trip.isFinishing());
        assertEquals(CancelReasonCode.REASON_4, user.cancelReasons.get(held.order.id));
    }

    @Test
    public void aCancelDuringTheSearchEndsOnTheMainScreen() throws Exception {
        cancelDuringTheSearch(0, "Changed my mind", null, TripState.CANCELLED_DECIDED_NOT_TO_GO);
    }

    /** "Other reason" asks for the user's own text in a dialog; its confirm cancels the order with the typed text. */
    @Test
    public void anOwnReasonTypedInItsDialogGoesWithTheCancel() throws Exception {
        cancelDuringTheSearch(3, "Other reason", "Wrong pickup", TripState.CANCELLED_OTHER);
    }

    /** Cancels the searching order by the reason in that row (typing the text, if any, into its dialog). */
    private void cancelDuringTheSearch(int row, String reason, String typed, TripState cancelled) throws Exception {
        OrderRequest held = start(TripState.SEARCH);
        // The trip screen shows the search; its panel's "Cancel trip" asks, and the confirm opens the cancel screen.
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class, awaitStarted(CustomerMainActivity.class)).setup().get();
        CustomerTripActivity trip = Robolectric.buildActivity(CustomerTripActivity.class, awaitStarted(CustomerTripActivity.class)).setup().get();
        await(() -> trip.findViewById(R.id.order_creating_progress_container).getVisibility() == View.VISIBLE);
        trip.findViewById(R.id.order_creating_progress_cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        CustomerCancelOrderActivity screen = Robolectric.buildActivity(CustomerCancelOrderActivity.class, awaitStarted(CustomerCancelOrderActivity.class)).setup().get();
        RecyclerView reasons = screen.findViewById(R.id.cancel_order_reasons_items_list);
        await(() -> reasons.getAdapter().getItemCount() == server.cancelReasons.size());
        reasons.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 480, 800);
        View picked = reasons.getChildAt(row);
        assertEquals(reason, ((TextView) picked.findViewById(R.id.cancel_order_reason_item_text)).getText().toString());
        picked.performClick();
        if (typed != null) {
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog own = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((com.lanviren.taxi.design.customviews.TextField) own.findViewById(R.id.dialog_input)).editText.setText(typed);
            ((android.view.ViewGroup) own.findViewById(R.id.dialog_buttons_container)).getChildAt(0).performClick();
        }

        // The server cancels the searching order (with the typed text): the cancel screen, its question and the trip
        // screen close, and the main screen stays.
        await(() -> held.order.state == cancelled && screen.isFinishing() && trip.isFinishing());
        assertTrue(!ask.isShowing() && !main.isFinishing());
        assertEquals(typed, server.keepSession(new Address2(3, 4)).cancelComments.get(held.order.id));
    }

    /** A returning user with an order in that state, signed in from the launcher. */
    private OrderRequest start(TripState state) throws Exception {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        Address2 installation = new Address2(3, 4);
        Session user = server.keepSession(installation);
        user.firstName = "Ann";
        user.lastName = "Berg";
        OrderRequest held = server.giveOrder(user, state,
                new Location2(52.3702, 4.8952, 0L), new Location2(52.3600, 4.8852, 0L));
        // Its company, whose phone the trip's details offer to call.
        held.company = new app.api.Company();
        held.company.phone = "+31 20 555 1234";
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        processor = ((PassengerApp) RuntimeEnvironment.getApplication()).getComponentFactory().processor;
        await(() -> processor.userSession.state == SessionState.SignedIn && order(held) != null);
        return held;
    }

    private PassengerOrder order(OrderRequest held) {
        return (PassengerOrder) processor.locationService.containersA.containers.get(held.order.id);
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
