package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.android.presentation.view.SelectAddressActivity;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerEditPlaceActivity;
import com.lanviren.taxi.customer.view.CustomerMainActivity;
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity;
import com.lanviren.taxi.customer.view.CustomerFavouritePlacesActivity;
import com.lanviren.taxi.customer.view.CustomerSelectSavedPlaceOnMapActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.design.customviews.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.TaxiServer;

import app.config2.ConfigLoader;
import app.drawer.MenuItem2;
import app.sidemenu.SideMenuTest;
import com.lanviren.taxi.android.presentation.view.listpage.ListPageActivity;
import profile.screen.ProfileSection;
import app.message.Address2;
import app.session2.SessionState;
import app.presenters.SavedPlacesPresenter;
import app.presenters.MainScreenPresenter;
import app.ui.pickup.PickupWaypointState;
import app.values.Extras;
import app.processor.Processor;

/** Saved places: two are added by the add button (the address search lists the stand-in's suggestions; a picked one, moved on the map (out at sea it has no address and can't be confirmed) and confirmed, is named) and listed by name, a tapped one renamed, the other swiped away; the list and the launcher shortcuts show the one left. */
@RunWith(RobolectricTestRunner.class)
public class FavouritePlacesTest {
    private PassengerApp app;
    private Processor processor;

    private final TaxiServer server = new TaxiServer();

    @Before
    public void forgetTheResultContractsOfTheLastApplication() {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @After
    public void stopTheServer() throws Exception {
        if (processor != null) {
            processor.hub.stop();
        }
        server.close();
        StartProgram.awaitLinkLetGo(processor);
    }

    @Test
    public void savedPlacesAreAddedRenamedAndDeleted() throws Exception {
        // A returning user (a stored session) is signed in through the stand-in.
        Address2 installation = new Address2(3, 4);
        server.keepSession(installation).firstName = "Ann";
        server.keepSession(installation).lastName = "Lee";
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", installation.toString())
                .putString("sessionId", new Address2(1, 2).toString()).commit();
        System.setProperty("taxi.server.urls", server.start());
        new ConfigLoader();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        app = (PassengerApp) RuntimeEnvironment.getApplication();
        processor = app.getComponentFactory().getOrCreateProcessor(null);
        Intent main = null;
        for (int i = 0; i < 600 && (processor.locationService.requester == null
                || processor.userSession.state != SessionState.SignedIn || main == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                main = next.getComponent().getClassName().equals(CustomerMainActivity.class.getName()) ? next : main;
            }
            Thread.sleep(100);
        }
        // The main screen's side menu opens the profile page, whose saved-places entry opens the list (ProfileScreen).
        CustomerMainActivity mainScreen = Robolectric.buildActivity(CustomerMainActivity.class, main).setup().get();
        Intent profile = SideMenuTest.openFromMenu(mainScreen, MenuItem2.PROFILE, ListPageActivity.class);
        ListPageActivity page = Robolectric.buildActivity(ListPageActivity.class, profile).setup().get();
        for (int i = 0; i < 600 && page.getPageState().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        SettingsTest.tap(page, ProfileSection.SAVED_PLACES);
        Intent opened = SideMenuTest.started(CustomerFavouritePlacesActivity.class);
        CustomerFavouritePlacesActivity screen = Robolectric.buildActivity(CustomerFavouritePlacesActivity.class, opened).setup().get();
        SavedPlacesPresenter places = (SavedPlacesPresenter) processor.getController(opened.getIntExtra("controller_id", -1));

        // The add button opens the new place's address search (OrderDetailsPresenter, ScreenFactory 13), whose typed
        // query lists the stand-in's suggestions; a picked one opens the map confirmation on its address.
        CustomerSelectSavedPlaceOnMapActivity map = pick(screen, "Mi", "Mill Lane 1");
        TextView title = map.findViewById(R.id.select_saved_place_on_map_title);
        android.view.View confirm = map.findViewById(R.id.select_saved_place_on_map_confirm_button);
        // The pin dragged out to sea, where the server finds no address (the stand-in has none south of 60°S): the
        // page shows no address and keeps confirm off (WaypointPagePresenter.updateWaypoint), before and after the answer.
        maps.MapHostFragment pin = (maps.MapHostFragment) map.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        pin.dragCameraTo(new com.google.android.gms.maps.model.LatLng(-70, 0));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(android.view.View.GONE, title.getVisibility());
        assertEquals(false, confirm.isEnabled());
        // Dragged onto a street, the pin's address is looked up and shown, and confirm is on again; confirming
        // opens the place editor, whose save keeps the place.
        pin.dragCameraTo(new com.google.android.gms.maps.model.LatLng(0.002, 0));
        for (int i = 0; i < 600 && !title.getText().toString().equals("Station Road 1"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(true, confirm.isEnabled());
        confirm.performClick();
        edit("Gym");
        // A second place, confirmed where it was found.
        pick(screen, "El", "Elm Street 1").findViewById(R.id.select_saved_place_on_map_confirm_button).performClick();
        edit("Office");
        // The rows show the places' names; a tapped row opens its place in the editor.
        RecyclerView list = screen.findViewById(R.id.favourite_places_recycler);
        int gym = title(list, 0).equals("Gym") ? 0 : 1;
        assertEquals("Office", title(list, 1 - gym));
        list.getChildAt(gym).performClick();
        edit("Gym West");
        // A row swiped away deletes its place.
        swipe(list, 1 - gym);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Gym West", title(list, 0));
        // The place kept is where the pin was confirmed.
        assertEquals("Station Road 1", ((app.places.suggest.SavedPlace) places.places.get(0)).place.address.formattedAddress);
        // The launcher has one shortcut left, to that place.
        List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        assertEquals("Gym West", shortcuts.get(0).getShortLabel().toString());
        assertEquals("ORDER_TO_SAVED_PLACE_TYPE", shortcuts.get(0).getIntent().getStringExtra("NAVIGATION_INFO_TYPE"));
        // Back on the main screen (the list and the profile page closed), starting the app through the shortcut
        // makes the place the main screen's destination, the order stream's next stop.
        screen.onBackPressed();
        page.onBackPressed();
        Robolectric.buildActivity(PassengerLauncherActivity.class, shortcuts.get(0).getIntent()).setup();
        MainScreenPresenter presenter = (MainScreenPresenter) mainScreen.controller;
        // The device's fix (location capture started by the main screen) gives the route its pickup.
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(52.3702);
        fix.setLongitude(4.8952);
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        ((location.LocationTracker) processor.components.paymentState.get()).listener
                .onLocationResult(com.google.android.gms.location.LocationResult.create(List.of(fix)));
        shadowOf(Looper.getMainLooper()).idle();
        // The main screen's places row starts with the add row, in its own holder (the rows' types are PlaceSheetType's).
        RecyclerView mainPlaces = mainScreen.findViewById(R.id.main_places);
        mainPlaces.measure(0, 0);
        mainPlaces.layout(0, 0, 1000, 200);
        assertTrue(mainPlaces.findViewHolderForAdapterPosition(0) instanceof app.customer.ui.AddPlaceViewHolder);
        assertEquals("Station Road 1", presenter.routePoints.get(1).address.formattedAddress);
        List stops = (List) Extras.resolve(presenter.scheduleController.driverList);
        assertEquals("Station Road 1", ((PickupWaypointState) stops.get(0)).address.address.formattedAddress);
        // It goes on as a picked destination does: the order screen opens, showing it.
        Intent summary = SideMenuTest.started(CustomerOrderSummaryActivity.class);
        CustomerOrderSummaryActivity order = Robolectric.buildActivity(CustomerOrderSummaryActivity.class, summary).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Station Road 1", ((TextView) order.findViewById(R.id.order_summary_destination_address_first_line)).getText().toString());
        // The pickup is the device's location, whose address and region the server is asked.
        java.util.concurrent.atomic.AtomicReference<Object> states = new java.util.concurrent.atomic.AtomicReference<>(java.util.Set.of());
        presenter.scheduleController.orderSearch.stateStream.subscribe(states::set);
        for (int i = 0; i < 600 && !((java.util.Set) states.get()).contains("STATE_PICKUP_WAYPOINT_OK"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(((java.util.Set) states.get()).contains("STATE_PICKUP_WAYPOINT_OK"));
        // The order screen closed, the main screen's places row lists the place kept after the add row (the app's place
        // catalog, CaseFunction 25) by its name; tapped, it is the route's destination and the order screen opens again.
        order.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && mainPlaces.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(2, mainPlaces.getAdapter().getItemCount());
        mainPlaces.scrollToPosition(1);
        mainPlaces.measure(0, 0);
        mainPlaces.layout(0, 0, 1000, 200);
        android.view.View kept = mainPlaces.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Gym West", ((TextView) kept.findViewById(R.id.saved_place_title)).getText().toString());
        kept.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Station Road 1", presenter.routePoints.get(1).address.formattedAddress);
        // The order screen closed again, the add row tapped (a SourceEvent for any place type) opens the address search.
        Robolectric.buildActivity(CustomerOrderSummaryActivity.class, SideMenuTest.started(CustomerOrderSummaryActivity.class)).setup().get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        mainPlaces.scrollToPosition(0);
        mainPlaces.layout(0, 0, 1000, 200);
        mainPlaces.findViewHolderForAdapterPosition(0).itemView.performClick();
        Robolectric.buildActivity(SelectAddressActivity.class, SideMenuTest.started(SelectAddressActivity.class)).setup();
        deeplink.DeepLinks.events.onNext(new app.links.LinkRequest(java.util.Collections.emptyMap())); // kept in this process (LauncherTest)
    }

    private static String title(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(row).findViewById(R.id.saved_place_title)).getText().toString();
    }

    /** The add button tapped, the query typed into the address search and its first suggestion picked: the map confirmation opened on it. */
    private CustomerSelectSavedPlaceOnMapActivity pick(CustomerFavouritePlacesActivity screen, String query, String hint) throws InterruptedException {
        screen.findViewById(R.id.toolbar_button_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), search.getComponent().getClassName());
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, search).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) picker.findViewById(R.id.select_address_edit)).setText(query);
        ListView hints = picker.findViewById(R.id.select_address_hints_list);
        for (int i = 0; i < 600 && hints.getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(hint, hints.getItemAtPosition(0));
        shadowOf(hints).performItemClick(0);
        Intent onMap = null;
        for (int i = 0; i < 600 && onMap == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                onMap = next.getComponent().getClassName().equals(CustomerSelectSavedPlaceOnMapActivity.class.getName()) ? next : onMap;
            }
            Thread.sleep(onMap == null ? 100 : 0);
        }
        CustomerSelectSavedPlaceOnMapActivity map = Robolectric.buildActivity(CustomerSelectSavedPlaceOnMapActivity.class, onMap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hint, ((TextView) map.findViewById(R.id.select_saved_place_on_map_title)).getText().toString());
        return map;
    }

    /** A finger put on the row, drawn leftwards past half the list's width and lifted; the row's swipe-out runs. */
    private static void swipe(RecyclerView list, int row) {
        title(list, row);
        android.view.View child = list.getChildAt(row);
        float y = child.getTop() + child.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 900, y, 0));
        for (int x = 850; x >= 100; x -= 50) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time += 10, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 10, android.view.MotionEvent.ACTION_UP, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Types the name into the place editor that was opened, and saves. */
    private void edit(String name) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        CustomerEditPlaceActivity editor = Robolectric.buildActivity(CustomerEditPlaceActivity.class, opened).setup().get();
        ((TextField) editor.findViewById(R.id.edit_place_place_name)).editText.setText(name);
        editor.findViewById(R.id.edit_place_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
