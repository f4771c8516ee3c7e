/*
 * Drives the map for a passenger order: it attaches a driver location layer, the order route path
 * and a MarkerRefresher, and keeps two connector paths between the order's endpoints and the drawn
 * route. DispatchConsumer instances feed new RoutePath and RouteMarker objects back into
 * attachMarker. getMarkers supplies the points updateCamera fits the camera to, with the mode
 * deciding which points count. updateLocation and updateRoutePoints take in new positions and
 * order data.
 */
package app.map.marker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.stream.Collectors;

import app.api.OrderDetails;
import app.api.TripState;

import app.common.ControllerAction;
import app.common.DataType;

import app.controller.ValueSupplier;

import app.holder4.MultiTypeWrapper;

import app.maplocation.LocationButtonState;

import app.mapview.MapContainerView;

import app.mapview.MapOverlay;

import app.message.Location2;
import app.message.Point2;
import app.message.Waypoint;

import app.order2.PassengerOrder;

import app.render.OverlayRenderer;

import app.pricing2.FieldExtractor;

import app.route.DriverLocationPresenter;
import app.route.MapStatePresenter;
import app.route.MarkerPresenter;
import app.route.RoutePath;

import fw.SessionDependencies;

import app.tasks3.AnnotationArgsVisitor;

import app.timing.Throttle;

import app.util3.CollectionUtils;
import app.util3.GeoUtils;

public final class OrderRouteController extends MapStatePresenter {
    public SessionDependencies routeSource;
    public Location2 currentLocation;
    /** The session's clock (RefreshTask reads a location's age by it); nothing in this version sets it. */
    public app.util3.ClockOffset clock;
    public final Throttle throttle = new Throttle(1);
    /**
     * Its state and extra slots hold the two connector paths rebuilt in updateRoutePoints; the
     * consumer passed in attaches RoutePath values to this controller.
     */
    public final MultiTypeWrapper routeCalculator = new MultiTypeWrapper(new DispatchConsumer(this, 0));
    public final RoutePath orderRouteLayer = new RoutePath("ORDER_ROUTE");
    public final ArrayList routeMarkers = new ArrayList<>();
    public int lastIndex = -1;
    public final DriverLocationPresenter locationLayer;
    public PassengerOrder orderManager;
    public final MarkerRefresher refresher;

    public OrderRouteController(PassengerOrder orderManager, MapContainerView locator) {
        this.locationLayer = new DriverLocationPresenter(locator);
        this.orderManager = orderManager;
        attachMarker(this.locationLayer);
        attachMarker(orderRouteLayer);
        setMode(3);
        // The refresher is built after the other layers and attached once created; its supplier
        // and both consumers refer back to this controller.
        this.refresher = new MarkerRefresher(new ValueSupplier(this, 5), new AnnotationArgsVisitor(new DispatchConsumer(this, 1), new ControllerAction(this, 23), locator));
        attachMarker(refresher);
    }

    @Override
    public final MarkerTypeMapper createLayer() {
        return new MarkerTypeMapper();
    }

    @Override
    public final void onDetached() {
        throttle.cancel();
        super.onDetached();
    }

    @Override
    public final LocationButtonState visibilityFor(int mode) {
        if (mode == 1) {
            return LocationButtonState.MULTI_ON;
        }
        return LocationButtonState.INVISIBLE;
    }

    @Override
    public final Collection getMarkers() {
        LinkedList list = new LinkedList();
        int i = this.mode;
        Location2 location = this.currentLocation;
        if (location != null) {
            list.add(GeoUtils.toLatLng(location));
        }
        // FailureInfo points are added only in the mode whose ordinal is 2.
        if (DataType.ordinalOf(i) == 2) {
            // Outside TRANSFERRING only the first waypoint is added and the method returns early;
            // a missing waypoint is passed to toLatLng as null.
            if (orderManager.getOrderStatus() != TripState.TRANSFERRING) {
                Waypoint location2 = orderManager.getFirstLocation();
                list.add(GeoUtils.toLatLng(location2 == null ? null : location2.location));
                return list;
            }
            // While transferring, the stop ids take the place of the first waypoint; a null
            // collection adds nothing.
            Collection collection = orderManager.getStopIds();
            if (collection != null) {
                // the first stop is skipped
                list.addAll((Collection) collection.stream().skip(1L).map(new FieldExtractor(17)).collect(Collectors.toList()));
            }
        }
        return list;
    }

    public final void onActivated() {
        this.updateCamera(true);
    }

    @Override
    public final void onDispose() {
        this.setMode(3);
        this.routeActive = false;
        this.updateCamera(false);
    }

    @Override
    public final void updateCamera(boolean queue) {
        this.updateVisibility();
        int mode = super.mode;
        // Mode 1 leaves the camera alone once visibility has been refreshed.
        if (mode == 1) return;
        // The bounds combine the my-location point with getMarkers; routeActive is passed
        // inverted, and queue is passed through unchanged.
        updateBounds(!this.routeActive, myLocationMarker.latLng, getMarkers(), Collections.EMPTY_LIST, queue);
    }

    public final void updateLocation(Location2 location) {
        myLocationMarker.updatePosition(location);
        // A null location hides the marker; the overlay changes only on a flip and only once a
        // renderer exists.
        boolean visible = location != null;
        MarkerPresenter presenter = myLocationMarker;
        if (presenter.visible != visible) {
            presenter.visible = visible;
            OverlayRenderer overlay = presenter.renderer;
            if (overlay != null) {
                ((MapOverlay) overlay.overlay).setVisibility(visible);
            }
        }
        // During TRANSFERRING, location updates do not move the camera.
        if (orderManager.getOrderStatus() != TripState.TRANSFERRING) {
            updateCamera(true);
        }
    }

    public final void updateRoutePoints() {
        Point2 ll1 = null;
        // While transferring, ll1 stays null, so the first connector has no start point.
        if (orderManager.getOrderStatus() != TripState.TRANSFERRING) {
            Waypoint location = orderManager.getFirstLocation();
            ll1 = GeoUtils.toLatLng(location == null ? null : location.location);
        }
        OrderDetails details;
        Point2 ll12;
        {
            Waypoint it;
            it = null;
            PassengerOrder manager = orderManager;
            details = manager.getOrderDetails().details;
            // The end is the last stop, and only when there are at least two; a single stop leaves
            // ll12 null.
            if (details != null && details.stopCount() > 1) {
                it = details.stopAt(details.stopCount() - 1);
            }
            ll12 = GeoUtils.toLatLng(it == null ? null : it.location);
        }
        ArrayList topPath = this.orderRouteLayer.points;
        MultiTypeWrapper calculator = this.routeCalculator;
        // The first connector joins ll1 to the route's first point and the second joins the
        // route's last point to ll12, each result replacing the stored path; a route with a single
        // point gives the second connector a null start.
        Point2 point1 = (Point2) (topPath != null && !topPath.isEmpty() ? topPath.get(0) : null);
        calculator.setState(calculator.updateConnectiveRoute((RoutePath) calculator.getState(), ll1, point1));
        Point2 point2 = topPath != null && topPath.size() > 1 ? (Point2) CollectionUtils.last(topPath) : null;
        calculator.setExtra(calculator.updateConnectiveRoute((RoutePath) calculator.getExtra(), point2, ll12));
    }
}
