/*
 * Decides whether a point falls inside a working zone, and can serve as a Predicate that filters
 * zones. test casts its argument to WorkingZone and hands it to covers. covers checks the region
 * first and then the zone's older shapes. Both steps go through contains, which picks a
 * metre-distance test for circles or ray casting for polygons by the area's runtime type.
 */
package app.text;

import java.util.List;
import java.util.function.Predicate;

import app.api.WorkingZone;
import app.message.Area;
import app.message.Circle;
import app.message.Point2;
import app.message.Polygon;
import app.message.Region;
import app.util3.GeoUtils;

/**
 * Tests whether a working zone covers a point: the point lies in the zone's region (inside its include area
 * and outside every exclude area) or in one of the zone's older circles or polygons. The kind is kept as given.
 */
public final class ZoneMatcher implements Predicate<Object> {

    public final Point2 point;
    public final int kind;

    public ZoneMatcher(Point2 point, int kind) {
        this.point = point;
        this.kind = kind;
    }

    @Override
    public boolean test(Object zone) {
        // An argument that is not a WorkingZone throws ClassCastException here.
        return covers(point, (WorkingZone) zone);
    }

    public static boolean covers(Point2 point, WorkingZone zone) {
        Region region = zone.region;
        // The region counts only when it exists, has an include area and that area contains the
        // point; otherwise the check goes straight to the older shapes.
        if (region != null && region.includeArea != null && contains(region.includeArea, point)) {
            boolean excluded = false;
            if (region.excludeAreas != null) {
                for (Area area : region.excludeAreas) {
                    if (contains(area, point)) {
                        excluded = true;
                        break;
                    }
                }
            }
            // An excluded point does not return false here: the older circles and polygons below
            // can still cover it.
            if (!excluded) {
                return true;
            }
        }
        if (zone.obsoleteCircles != null) {
            for (Circle circle : zone.obsoleteCircles) {
                if (contains(circle, point)) {
                    return true;
                }
            }
        }
        if (zone.obsoletePolygons != null) {
            for (Polygon polygon : zone.obsoletePolygons) {
                if (contains(polygon, point)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean contains(Area area, Point2 point) {
        if (area instanceof Circle) {
            Circle circle = (Circle) area;
            // A circle missing its centre or radius never matches, so no unboxing of a null value
            // is attempted.
            if (circle.latitude == null || circle.longitude == null || circle.radius == null) {
                return false;
            }
            Point2 center = new Point2();
            center.latitude = circle.latitude;
            center.longitude = circle.longitude;
            // A point exactly on the rim counts as inside: radius 500 and distance 500.0 give
            // true.
            return GeoUtils.distanceMetersLatLng(center, point) <= circle.radius;
        }
        if (area instanceof Polygon) {
            return inPolygon(((Polygon) area).points, point);
        }
        // Any other Area type, or a null area (instanceof is false for null), contains nothing.
        return false;
    }

    /** Ray casting over latitude/longitude; a point on an edge may fall either way. */
    private static boolean inPolygon(List<?> vertices, Point2 point) {
        // Fewer than three vertices cannot enclose an area.
        if (vertices == null || vertices.size() < 3) {
            return false;
        }
        double x = point.longitude;
        double y = point.latitude;
        boolean inside = false;
        // j trails i by one and starts at the last vertex, so each pass tests the edge from vertex
        // j to vertex i, and the first pass closes the ring.
        for (int i = 0, j = vertices.size() - 1; i < vertices.size(); j = i++) {
            Point2 a = (Point2) vertices.get(i);
            Point2 b = (Point2) vertices.get(j);
            // An edge counts only if it straddles the point's latitude, which also keeps the
            // divisor nonzero; each crossing east of the point flips inside. For a square from
            // (0,0) to (1,1) and the point (0.5,0.5), only the edges at longitude 0 and 1
            // straddle, and only the one at 1 lies east, so the result is inside.
            if ((a.latitude > y) != (b.latitude > y)
                    && x < (b.longitude - a.longitude) * (y - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
