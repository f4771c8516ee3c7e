/*
 * Filters saved places, or resolves a route, from a stored query string and owner. Mode 0 keeps
 * places that match the normalized query and lie more than 350 m from the location. Mode 1 keeps
 * places that match the raw query and lie within 350 m. Any other mode builds a route query from
 * the presenter's selected address and this query, then hands it to the delivery state store with
 * the error details and display format.
 */
package app.map;

import java.util.function.BiFunction;
import java.util.stream.Stream;

import app.presenters.MainScreenPresenter;

import app.api.ErrorDetails;

import app.format.DisplayFormat;

import app.delivery.DeliveryStateStore;

import app.route.RouteQuery;

import app.holder4.MultiHolder;

import app.message.Location2;

public final class RouteFilterFunction implements BiFunction {
    public final int mode;
    public final Object owner;
    public final String query;

    public RouteFilterFunction(String str, int i, Object obj) {
        this.mode = i;
        this.owner = obj;
        this.query = str;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int currentMode = this.mode;
        String str = this.query;
        Object obj3 = this.owner;
        switch (currentMode) {
            case 0:
                MultiHolder multiHolder = (MultiHolder) obj3;
                Stream stream = (Stream) obj;
                Location2 location2 = (Location2) obj2;
                // Throws NullPointerException if the holder is null before any filter is attached.
                multiHolder.getClass();
                // Stream filters are lazy and run in order, so for each place the name test runs
                // before the distance test.
                return stream.filter(new NameMatchPredicate(1, multiHolder, str)).filter(new DistanceThresholdPredicate(multiHolder, location2, 0));
            case 1:
                MultiHolder multiHolder2 = (MultiHolder) obj3;
                Stream stream2 = (Stream) obj;
                Location2 location = (Location2) obj2;
                multiHolder2.getClass();
                return stream2.filter(new NameMatchPredicate(0, multiHolder2, str)).filter(new DistanceThresholdPredicate(multiHolder2, location, 1));
            default:
                MainScreenPresenter mainScreenPresenter = (MainScreenPresenter) obj3;
                ErrorDetails errorDetails = (ErrorDetails) obj;
                DisplayFormat displayFormat = (DisplayFormat) obj2;
                DeliveryStateStore deliveryStateStore = mainScreenPresenter.deliveryState;
                Location2 selectedAddress = mainScreenPresenter.selectedAddress;
                deliveryStateStore.getClass();
                // The RouteQuery is rebuilt on every call from the presenter's current selected
                // address, so an address change is seen by the next call.
                RouteQuery routeQuery = new RouteQuery(0);
                routeQuery.update(selectedAddress, str, null);
                return deliveryStateStore.resolve(routeQuery, errorDetails, displayFormat);
        }
    }
}
