package com.lanviren.taxi.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.customer.application.PassengerApp;
import com.lanviren.taxi.customer.view.CustomerEditPlaceActivity;
import com.lanviren.taxi.customer.view.CustomerFavouritePlacesActivity;
import com.lanviren.taxi.customer.view.PassengerLauncherActivity;
import com.lanviren.taxi.design.customviews.TextField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.TransitionFactory;
import app.dispatch9.TransitionHost;
import app.event.EnumObjectEvent30;
import app.event.PlacesAction;
import app.message.Address;
import app.message.Waypoint;
import app.places.PlacesViewState;
import app.presenters.PlacesConsumer;
import app.presenters.SavedPlacesPresenter;
import app.processor.Processor;
import app.session.AddressEntry;

/** Saved places: two are saved, one renamed, the other deleted; the list shows the one left. */
@RunWith(RobolectricTestRunner.class)
public class FavouritePlacesTest {
    private PassengerApp app;
    private Processor processor;

    @Before
    public void forgetTheResultContractsOfTheLastApplication() {
        subscriptions.DisposableActivity.Companion.getSubscriptionKeys().clear();
    }

    @Test
    public void savedPlacesAreAddedRenamedAndDeleted() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("INSTALLATION_ID_TAG", "installation-1").commit();
        Robolectric.buildActivity(PassengerLauncherActivity.class).setup();
        app = (PassengerApp) RuntimeEnvironment.getApplication();
        processor = app.getComponentFactory().getOrCreateProcessor(null);
        TransitionHost host = processor.appComponent.locationStore.transitionHost();
        // The profile's saved-places entry opens the list (ProfileScreen).
        host.request(new Object(), new TransitionFactory(host, 11), new ActivityNavigationConsumer(host, 26)).subscribe();
        Intent opened = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(CustomerFavouritePlacesActivity.class, opened).setup();
        SavedPlacesPresenter places = (SavedPlacesPresenter) processor.getController(opened.getIntExtra("controller_id", -1));

        // An address picked for a new place opens the place editor, whose save keeps the place.
        ((reactive.Observable) new PlacesConsumer(places, 0).apply(waypoint("1 Main St"))).subscribe();
        edit("Gym");
        ((reactive.Observable) new PlacesConsumer(places, 0).apply(waypoint("2 Side St"))).subscribe();
        edit("Office");
        List<?> shown = shown(places);
        assertEquals(2, shown.size());

        int gym = ((AddressEntry) shown.get(0)).title.equals("Gym") ? 0 : 1;
        places.onAction(new EnumObjectEvent30(PlacesAction.EDIT_PLACE, gym));
        edit("Gym West");
        places.onAction(new EnumObjectEvent30(PlacesAction.DELETE_PLACE, ((AddressEntry) shown(places).get(1 - gym)).id));
        shadowOf(Looper.getMainLooper()).idle();

        shown = shown(places);
        assertEquals(1, shown.size());
        assertEquals("Gym West", ((AddressEntry) shown.get(0)).title);
    }

    private static Waypoint waypoint(String address) {
        Waypoint waypoint = new Waypoint();
        waypoint.address = new Address();
        waypoint.address.formattedAddress = address;
        return waypoint;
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

    private static List<?> shown(SavedPlacesPresenter places) {
        return ((PlacesViewState) ((app.feature.ScreenFeature) places.rootPresenter).presenter).placesList.entries;
    }
}
