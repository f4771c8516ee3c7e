/*
 * Stores a pair of route points with the distance between them, computed once by GeoUtils at
 * construction.
 */
package app.route;

import app.message.Point2;
import app.util3.GeoUtils;

public final class Segment {
    public final Point2 start;
    public final Point2 end;
    public final float length;

    public Segment(Point2 point2, Point2 point22) {
        this.start = point2;
        this.end = point22;
        this.length = GeoUtils.distanceMetersLatLng(point2, point22);
    }
}
