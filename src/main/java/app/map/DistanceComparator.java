/*
 * Orders items by straight-line distance from the fixed origin, nearer first. Mode 0 compares
 * NearbyEntry places and every other mode compares StopPoints, so the mode must match the element
 * type or the casts throw ClassCastException.
 */
package app.map;

import java.util.Comparator;

import app.api.NearbyEntry;
import app.api.StopPoint;

import app.message.Point2;

import app.util3.GeoUtils;

public final class DistanceComparator implements Comparator {
    public final int mode;
    public final Point2 origin;

    public DistanceComparator(Point2 point2, int i) {
        this.mode = i;
        this.origin = point2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                NearbyEntry entry = (NearbyEntry) obj;
                NearbyEntry entry2 = (NearbyEntry) obj2;
                Point2 point = entry.place.point;
                // Both distances are cast to int before comparing, so entries 10.2 m and 10.9 m
                // away tie at 10. The second entry's distance is read from the first slot of the
                // results array that distanceAndBearing fills.
                int distance = (int) GeoUtils.distanceMetersLatLng(this.origin, point);
                Point2 point2 = entry2.place.point;
                float[] results = new float[1];
                GeoUtils.distanceAndBearing(this.origin, point2, results);
                return Integer.compare(distance, (int) results[0]);
            default:
                StopPoint stopPoint = (StopPoint) obj;
                StopPoint stopPoint2 = (StopPoint) obj2;
                return Float.compare(GeoUtils.distanceMetersLatLng(stopPoint.point, this.origin), GeoUtils.distanceMetersLatLng(stopPoint2.point, this.origin));
        }
    }
}
