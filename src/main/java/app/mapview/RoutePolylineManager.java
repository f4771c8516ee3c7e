/*
 * Draws a RoutePath on the map as one geodesic polyline, either at once or through a
 * RouteAnimator. drawRoute always calls clearRoute first, which removes an existing polyline from
 * the map and stops and empties a running animation. Each draw then builds a new polyline from
 * points, the stroke width and color, fixed caps and a z-index of 100. The route field supplies
 * the points for the immediate path and the distances the animator walks, so it must be set before
 * drawRoute.
 */
package app.mapview;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.itsmyride.passenger.R;

import java.util.ArrayList;
import java.util.List;

import app.dispatch5.MapController;
import app.message.Point2;
import app.route.RoutePath;
import app.util2.AppUtils;
import logging.Logger2;
import mapmodel.LineCap;
import mapmodel.PolylineHandle;
import mapmodel.PolylineSpec;
import remote.PolylineProxy;
import remote.RemoteProxy;

/** Works with a polyline to display and animate a RoutePath. */
public final class RoutePolylineManager {
    public final MapController map;
    /**
     * RouteAnimator reports decreasing fractions through this logger.
     */
    public final Logger2 logger = Logger2.forClass(RoutePolylineManager.class);

    // Initialized once.
    public final float strokeWidth;
    public final int strokeColor;
    public final float routeWidth;

    public boolean drawn;

    public RoutePath route;
    public PolylineHandle polyline;
    public RouteAnimator animation;
    /**
     * Initial points given to the polyline spec; the non-animated branch of drawRoute then
     * replaces them with route.points, and the animator clears them.
     */
    public List points;
    /** The styles the route is drawn with (set by RoutePath.setMarker), or null. */
    public List styles;

    public RoutePolylineManager(Context context, MapController map) {
        this.map = map;
        // Pixel size of the route dimension; routeWidth holds the same value.
        strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.map_route_width);
        strokeColor = context.getColor(R.color.color_maps_route);
        routeWidth = strokeWidth;
    }

    /**
     * Sends code 1 to the polyline delegate. The field is set to null only if that call did not
     * throw.
     */
    public final void clearRoute() {
        PolylineHandle route = this.polyline;
        if (route != null) {
            try {
                // Remove the polyline from the map.
                RemoteProxy delegate = (PolylineProxy) route.delegate;
                delegate.transact(delegate.newRequest(), 1);
            } catch (RemoteException exception) {
                throw new androidx.fragment.app.z_2(16, exception);
            }
            this.polyline = null;
        }
        RouteAnimator animation = this.animation;
        if (animation != null) {
            // Cancelling and removing the listeners stops further updates from appending points;
            // lastFraction goes back to -1 before the points are cleared.
            animation.animator.cancel();
            animation.animator.removeAllUpdateListeners();
            animation.lastFraction = -1;
            // Clear any remaining animation.
            final PolylineHandle sourcePolyline = animation.routeSource;
            ArrayList<LatLng> currentPoints = sourcePolyline.getPoints();
            currentPoints.clear();
            sourcePolyline.setPoints(currentPoints);

            this.animation = null;
        }
    }

    /** Draws the route, either animated or at once. */
    public final void drawRoute(boolean animate) {
        clearRoute();
        // clearRoute leaves polyline null whenever it returns, so a new polyline is built on every
        // draw.
        if (this.polyline == null) {
            PolylineSpec polylineOptions = new PolylineSpec();
            polylineOptions.points = this.points;
            polylineOptions.geodesic = true;
            polylineOptions.width = strokeWidth;
            polylineOptions.color = strokeColor;
            polylineOptions.startCap = new LineCap(1);
            polylineOptions.endCap = new LineCap(1);
            polylineOptions.zIndex = 100f;
            try {
                this.polyline = this.map.addPolyline(polylineOptions);
            } catch (RuntimeException exception) {
                // Rethrows with the options text attached.
                throw new RuntimeException("Failed to add polyline with options: " + polylineOptions, exception);
            }
        }
        // With animation, the RouteAnimator empties the new polyline and rebuilds it over 500 ms;
        // otherwise all route points are converted and set at once.
        if (animate) {
            this.animation = new RouteAnimator(this, this.polyline);
        } else {
            ArrayList<Point2> points = this.route.points;
            ArrayList<LatLng> polyPoints = new ArrayList<>(points.size());
            for (Point2 point : points) {
                polyPoints.add(AppUtils.toLatLng(point));
            }
            this.polyline.setPoints(polyPoints);
        }
    }
}
