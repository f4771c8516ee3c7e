/*
 * One class stands in for many small callbacks. Each instance keeps an integer type fixed at
 * construction, and accept, both apply forms and both test forms switch on it to choose a body.
 * accept logs analytics events, apply pairs or combines two inputs, test filters values, and
 * apply_2 maps single values to errors, payloads, place options or waypoints. c, g, b and
 * onCanceled ignore type. Each case casts its arguments to fixed types, so an instance works only
 * with the inputs its type expects; other inputs throw ClassCastException.
 */
package app.geo;

import com.google.android.gms.tasks.OnCanceledListener;

import app.ui.model.PlaceOptions;

import app.event.AddressPickAction;

import ff.p_2;

import app.presenters.MainScreenPresenter;
import app.presenters.PaymentMethodsPresenter;

import app.message.AddressType;
import app.message.Location2;
import app.message.Point2;
import app.message.Waypoint;

import app.places.PlaceType;
import app.pricing.RateTable;
import app.state3.PickupStates;
import app.util3.CollectionUtils;
import app.util3.GeoUtils;
import app.util3.MapEntry;
import app.fare2.ViewFieldFunction;
import app.order2.PassengerOrder;
import app.sync.ItemFilterPredicate;
import app.checkout2.EventFactory;
import app.tuple.Tuples;
import utils.ValuePair;
import app.tuple.ValueTriple;

import app.analytics.Analytics;

import app.carousel.CarouselViewParams;
import app.tracking.ScreenConstants;

import app.action.ActionEvent;
import action.ActionPayload;

import subscriptions.DisposableActivity;

import app.resolve.Resolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public final class GeoCallbackDispatcher implements u9.f_2, ff.d_2, OnCanceledListener, z50.i_2, z50.j_2, z50.f_2, z50.c_2, z50.d_2,
        z50.g_2 {
    // Selects which callback body this instance runs.
    public final int type;

    /**
     * Any int is accepted; a type with no matching case in a method falls through to that method's
     * default body.
     */
    public GeoCallbackDispatcher(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 6:
                List list = (List) obj;
                int i = PaymentMethodsPresenter.DEFAULT_MODE;
                return;
            case 7:
                x50.Disposable disposable = (x50.Disposable) obj;
                Analytics.logEvent("DEV_Geo_Geocode_For_New_Order");
                return;
            case 11:
                List<Object> events = (List) obj;
                // Events matched by predicate 15 are counted, and the rest form the other total:
                // with 10 events and 3 matches, CarouselViewParams gets 7 and 3.
                long count = events.stream().filter(new ItemFilterPredicate(15)).count();
                int total = (int) (events.size() - count);
                int screenId = ScreenConstants.SCREEN_ID;
                Analytics.logEventWithParams("ca_main_address_carousel_view", new CarouselViewParams(total, (int) count));
                return;
            default:
                x50.Disposable disposable1 = (x50.Disposable) obj;
                Analytics.logEvent("DEV_Geo_Geocode_UX_Pin_Saved_Place");
                return;
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.type) {
            case 8:
                Optional selection = (Optional) obj;
                Boolean loading = (Boolean) obj2;
                int i = Tuples.MARKER;
                return new ValuePair(selection, loading);
            case 10:
                Boolean adding = (Boolean) obj;
                Boolean shouldObscure = (Boolean) obj2;
                // True only when adding is true and shouldObscure is false; unboxing throws
                // NullPointerException if either is null.
                return adding && !shouldObscure;
            case 12:
                List<String> savedLocations = (List) obj;
                List places = (List) obj2;
                int j = Tuples.MARKER;
                return new ValuePair(savedLocations, places);
            case 15:
                Optional state = (Optional) obj;
                Boolean cppPassive = (Boolean) obj2;
                // A true cppPassive replaces the state with an empty Optional; otherwise the
                // incoming Optional passes through unchanged.
                return cppPassive ? Optional.empty() : state;
            default:
                Collection<Waypoint> waypoints = (Collection) obj;
                PassengerOrder order = (PassengerOrder) obj2;
                return new MapEntry(waypoints, order);
        }
    }

    /**
     * Sets the shared flag g9.d_2.f to z, but only when z9.a_2.b returns false for g9.d_2; any
     * Throwable from the write goes to z9.a_2.a instead of propagating.
     */
    @Override
    public void b(boolean z) {
        if (z) {
            g9.d_2 instance = g9.d_2.a;
            if (!z9.a_2.b(g9.d_2.class)) {
                try {
                    g9.d_2.f.set(true);
                } catch (Throwable e) {
                    z9.a_2.a(g9.d_2.class, e);
                }
            }
        } else {
            g9.d_2 instance = g9.d_2.a;
            if (!z9.a_2.b(g9.d_2.class)) {
                try {
                    g9.d_2.f.set(false);
                } catch (Throwable e) {
                    z9.a_2.a(g9.d_2.class, e);
                }
            }
        }
    }

    /**
     * Bundles the three inputs into one ValueTriple in argument order, without inspecting them.
     */
    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        Optional rideState = (Optional) obj;
        Set isMatched = (Set) obj2;
        Collection waypoints = (Collection) obj3;
        int i = Tuples.MARKER;
        return new ValueTriple(rideState, isMatched, waypoints);
    }

    /**
     * Builds a ph.b_2 from the set the container returns for the ph.a_2 key, plus one shared
     * ph.c_2 created on first use.
     */
    @Override
    public final Object g(vp.f_2 container) {
        Object instance;
        Set versions = container.f(p_2.a(ph.a_2.class));
        ph.c_2 holder = ph.c_2.b;
        // Double-checked creation: the unlocked read skips locking once ph.c_2.b exists, and the
        // recheck under the class lock keeps concurrent first calls from creating two instances.
        if (holder == null) {
            synchronized (ph.c_2.class) {
                if (ph.c_2.b == null) {
                    ph.c_2.b = new ph.c_2(0);
                }
                instance = ph.c_2.b;
            }
            holder = (ph.c_2) instance;
        }
        return new ph.b_2(versions, holder);
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            case 4:
                Optional optional = (Optional) obj;
                // An empty Optional fails before get is called, so this check never throws
                // NoSuchElementException.
                return optional.isPresent() && optional.get() instanceof DisposableActivity;
            case 14:
                return ((Boolean) obj).booleanValue();
            // Both action checks compare by identity against a single AddressPickAction constant.
            case 21:
                return ((ActionPayload) obj).action == AddressPickAction.SELECT_HINT;
            default:
                return ((ActionPayload) obj).action == AddressPickAction.ADDRESS_VALUE_CHANGED;
        }
    }

    /**
     * Fixes type to 13, whose apply_2 body turns a pair of saved locations and places into
     * PlaceOptions.
     */
    public GeoCallbackDispatcher(MainScreenPresenter mainScreenPresenter) {
        this.type = 13;
    }

    @Override
    public final boolean test(Object obj, Object obj2) {
        switch (this.type) {
            case 9:
                // Passes only when GeoUtils.distanceMeters returns less than 10000.0; a result of
                // exactly 10000.0 fails.
                return GeoUtils.distanceMeters((Location2) obj, (Location2) obj2) < 10000.0f;
            default:
                return GeoUtils.sameLatLng((Point2) obj, (Point2) obj2);
        }
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (this.type) {
            case 3:
                Throwable throwable = (Throwable) obj;
                // The geocoding failure becomes the cause of a new Exception, which is passed to
                // w50.g_2.h.
                return w50.g_2.h(new Exception("Error on geocoding on android platform.", throwable));
            case 5:
                // get has no presence check here, so an empty Optional throws
                // NoSuchElementException; the same holds for type 16.
                return (DisposableActivity) ((Optional) obj).get();
            case 13:
                ValuePair pair = (ValuePair) obj;
                List uafString = (List) pair.first;
                Collection places = (List) pair.second;
                ArrayList types = new ArrayList<>();
                types.add(PlaceType.ANY);
                // The list always starts with PlaceType.ANY, then adds each place mapped by
                // function 18 and kept by predicate 16; two places that are both kept give three
                // entries.
                types.addAll((List) places.stream().map(new ViewFieldFunction(18)).filter(new ItemFilterPredicate(16)).collect(Collectors.toCollection(new EventFactory(17))));
                return new PlaceOptions(types, uafString);
            case 16:
                return (RateTable) ((Optional) obj).get();
            case 17:
                return Resolver.resolve((List) obj);
            case 19:
                return CollectionUtils.intersects((Set) obj, PickupStates.geocodingStates);
            case 20:
                return (ActionPayload) (ActionEvent) obj;
            case 22:
                return CollectionUtils.mapAll((List) obj, new ViewFieldFunction(21));
            case 23:
                return (ActionPayload) (ActionEvent) obj;
            case 25:
                // The payload value must be a String or null; any other type throws
                // ClassCastException.
                return (String) ((ActionPayload) obj).value;
            case 28:
                // The waypoint page's pin: each place it settled on (a Point2) goes on to 29.
                return obj;
            default:
                // Any unlisted type, 29 included, turns a Point2 into a POINT_ON_MAP waypoint
                // whose location comes from GeoUtils.toLocation with 0.0f as its second argument.
                Point2 latLngLiteral = (Point2) obj;
                int defaultIndex = GeoUtils.DEFAULT_INDEX;
                Waypoint waypoint = new Waypoint(AddressType.POINT_ON_MAP);
                waypoint.location = GeoUtils.toLocation(latLngLiteral, 0.0f);
                return waypoint;
        }
    }
}
