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
import com.lanviren.taxi.customer.view.CustomerEditStopsActivity;
import com.lanviren.taxi.customer.view.CustomerEditWaypointsActivity;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import app.config2.AppConfig;
import app.config2.ConfigLoader;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.TransitionHost;
import app.dispatch9.ViewTransitionFactory;
import app.orderstate.OrderScreen;
import app.screens.TaskRunnable;
import app.stops.StopsViewState;
import app.util3.MapEntry;
import app.message.Address2;
import app.presenters.MainScreenPresenter;
import app.processor.Processor;
import server.TaxiServer;

/** The stops screen over the main screen's route adds a stop through the waypoint editor and lists its drop-offs; a move reorders them and a swiped row removes its stop. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditStopsTest {
    private final TaxiServer server = new TaxiServer();
    private Processor processor;

    @After
    public void stopTheServer() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    private static String row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.stop_waypoint_address_line)).getText().toString();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void theStopsScreenListsMovesAndRemovesTheMainScreensStops() throws Exception {
        Address2 installation = new Address2(3, 4);
        server.keepSession(installation).firstName = "Ann";
        server.keepSession(installation).lastName = "Lee";
        server.maxWaypointsCount = 5;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
        AppConfig.DEFAULT.serverUrls = new String[]{server.start()};
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        processor = app.getComponentFactory().processor;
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
        MainScreenPresenter presenter = (MainScreenPresenter) screen.controller;
        // "Where to?" and a picked suggestion make the route: pickup and destination (MainScreenTest).
        screen.findViewById(R.id.main_ride_button_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) picker.findViewById(R.id.select_address_edit)).setText("Mi");
        android.widget.ListView hints = picker.findViewById(R.id.select_address_hints_list);
        idleUntil(() -> hints.getCount() > 0);
        shadowOf(hints).performItemClick(0);
        assertEquals("Mill Lane 1", presenter.routePoints.get(1).address.formattedAddress);
        // The order's confirmation opens (MainScreenTest); the stops screen opens over it and the route as the navigator
        // opens it (CustomerScreenNavigator 21).
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getNextStartedActivity();
        TransitionHost host = processor.appComponent.locationStore.transitionHost();
        host.observe(presenter.childController.findChild(presenter), new ViewTransitionFactory(host, presenter.scheduleController, 2), new CustomerScreenNavigator(host, 21)).subscribe();
        shadowOf(Looper.getMainLooper()).idle();
        CustomerEditStopsActivity screen2 = Robolectric.buildActivity(CustomerEditStopsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Add opens the waypoint editor (WaypointEditPresenter); a typed query lists the server's hints, the one picked is the new stop.
        RecyclerView list = screen2.findViewById(R.id.edit_stops_stops_list);
        assertEquals(1, list.getAdapter().getItemCount());
        screen2.findViewById(R.id.edit_stops_add_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomerEditWaypointsActivity editor = Robolectric.buildActivity(CustomerEditWaypointsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((com.lanviren.taxi.design.customviews.TextField) editor.findViewById(R.id.edit_waypoints_second_address)).editText.setText("Ha");
        RecyclerView found = editor.findViewById(R.id.select_address_hints_list);
        idleUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(editor.isFinishing());
        // It lists the route's drop-offs: the first one numbered, the last the destination (B).
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Mill Lane 1", row(list, 0));
        assertEquals("Harbour Road 1", row(list, 1));
        // A move (the list's moves: from, to) reorders the route's points.
        StopsViewState view = (StopsViewState) ((OrderScreen) screen2.controller).rootPresenter.presenter;
        view.stopsPresenter.moves.onNext(new MapEntry(0, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Harbour Road 1", presenter.routePoints.get(1).waypoint.address.formattedAddress);
        assertEquals("Mill Lane 1", presenter.routePoints.get(2).waypoint.address.formattedAddress);
        // A row swiped away removes its stop from the route.
        new TaskRunnable(26, view.stopsPresenter.view, list.findViewHolderForAdapterPosition(0)).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((java.util.ArrayList) presenter.routePoints.second).size());
        assertEquals("Mill Lane 1", presenter.routePoints.get(1).waypoint.address.formattedAddress);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
