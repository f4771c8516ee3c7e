/*
 * Holds a route's points as a polyline, split into consecutive segments with a running total
 * length, and draws it through a RoutePolylineManager while bound. onBind creates a manager for
 * the map fragment, and setMarker styles it by route type and syncs its drawn state with
 * visibility; onUnbind clears it. setPoints rebuilds the segments and redraws a drawn route, and
 * pointAt interpolates a position within one segment.
 */
package app.route;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.mapview.BaseMapFragment;
import app.mapview.RoutePolylineManager;
import app.message.Point2;
import app.style.DashedStyle;
import app.style.PlainStyle;
import app.style.RouteStyleBase;

public final class RoutePath extends MarkerOverlayHolder {
    public boolean animate;
    public RoutePolylineManager marker;
    public float totalLength;
    public boolean visible = true;
    public ArrayList<Point2> points = new ArrayList<>();
    public ArrayList<Segment> segments = new ArrayList<>();
    public final String type;
    /** The text shown with the route, or null. */
    public String label;

    public RoutePath(String str) {
        this.type = str;
    }

    /**
     * f2 is the offset at which the segment starts and f is a position in the same units; the
     * fraction (f - f2) / length interpolates latitude and longitude linearly. For example, f2
     * 100, length 50 and f 125 give 0.5, the midpoint. Exact ends return the stored points, and
     * nothing is clamped, so fractions outside 0..1 extrapolate.
     */
    public static Point2 pointAt(float f, float f2, Segment segment) {
        Point2 point2 = segment.start;
        Point2 point22 = segment.end;
        if (f == f2) {
            return point2;
        }
        float length = segment.length;
        if (f == f2 + length) {
            return point22;
        }
        double latitude = point2.latitude;
        double d = (f - f2) / length;
        double d1 = (point22.latitude - point2.latitude) * d + latitude;
        double longitude = point2.longitude;
        double d2 = (point22.longitude - point2.longitude) * d + longitude;
        return new Point2(Double.valueOf(d1), Double.valueOf(d2));
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setMarker(RoutePolylineManager routePolylineManager) {
        // When a different manager replaces the old one, the old route is cleared first.
        if (this.marker != routePolylineManager && this.marker != null) {
            this.marker.clearRoute();
        }
        this.marker = routePolylineManager;
        if (routePolylineManager != null) {
            String str = this.type;
            // CONNECTIVE_ROUTE gets a plain and a dashed style, ARRIVE_ROUTE only a plain one, and
            // any other type no styles.
            if (!str.equals("CONNECTIVE_ROUTE")) {
                if (!str.equals("ARRIVE_ROUTE")) {
                    routePolylineManager.styles = null;
                } else {
                    routePolylineManager.styles = Collections.singletonList(new PlainStyle());
                }
            } else {
                routePolylineManager.styles = Arrays.asList(new RouteStyleBase[]{new PlainStyle(), new DashedStyle(routePolylineManager.routeWidth)});
            }
            routePolylineManager.route = this;
            boolean visible = this.visible;
            boolean animate = this.animate;
            // Draws (animated when animate is set) or clears only when the manager's drawn flag
            // disagrees with visible.
            if (routePolylineManager.drawn != visible) {
                routePolylineManager.drawn = visible;
                if (visible) {
                    routePolylineManager.drawRoute(animate);
                    return;
                }
                routePolylineManager.clearRoute();
            }
        }
    }

    /**
     * Null or empty input leaves no points, no segments and zero length. n points give n - 1
     * segments, so three points give two segments and totalLength is their sum, while a single
     * point gives no segments.
     */
    public final void setPoints(List<Point2> list) {
        this.points = new ArrayList<>();
        this.segments = new ArrayList<>();
        this.totalLength = 0.0f;
        if (!(list == null || list.isEmpty())) {
            this.points = new ArrayList<>(list);
            int size = this.points.size();
            for (int i = 0; i < size - 1; i++) {
                Segment segment = new Segment((Point2) this.points.get(i), (Point2) this.points.get(i + 1));
                this.totalLength += segment.length;
                this.segments.add(segment);
            }
        }
        // Redrawn without animation, and only if the manager currently shows the route.
        if (this.marker != null && this.marker.drawn) {
            this.marker.drawRoute(false);
        }
    }

    @Override
    public final void onUnbind(Object o) {
        setMarker(null);
    }

    @Override
    public final void onBind(Object o) {
        BaseMapFragment baseMapFragment = (BaseMapFragment) o;
        setMarker(new RoutePolylineManager(baseMapFragment.requireContext(), baseMapFragment.mapView));
    }

    /**
     * Uses the same sync as setMarker; with no manager the flag is only stored and takes effect on
     * the next setMarker.
     */
    public final void setVisible(boolean z) {
        if (this.visible != z) {
            this.visible = z;
            RoutePolylineManager routePolylineManager = this.marker;
            if (routePolylineManager != null) {
                boolean animate = this.animate;
                if (routePolylineManager.drawn != z) {
                    routePolylineManager.drawn = z;
                    if (z) {
                        routePolylineManager.drawRoute(animate);
                        return;
                    }
                    routePolylineManager.clearRoute();
                }
            }
        }
    }
}
