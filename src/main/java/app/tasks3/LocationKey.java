/*
 * Pairs a point with a float accuracy and treats two such pairs as equal when they are close, not
 * identical. Equality measures the distance between points with GeoUtils and compares accuracies
 * within a tolerance. hashCode is kept coarse so that keys counted as equal always share a hash.
 */
package app.tasks3;

import java.util.Objects;

import app.message.Point2;
import app.util3.GeoUtils;

public final class LocationKey {
    public final Point2 point;
    public final Float accuracy;

    /**
     * Both keys compared in equals need a non-null accuracy, since equals unboxes it.
     */
    public LocationKey(Point2 point2, Float accuracy) {
        this.point = point2;
        this.accuracy = accuracy;
    }

    // Keys match when the points lie within 50 of each other and the values differ by at most 100.
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && LocationKey.class == obj.getClass()) {
                LocationKey locationKey = (LocationKey) obj;
                Point2 otherPoint = locationKey.point;
                Point2 point2 = this.point;
                if (point2 == null) {
                    if (otherPoint != null) {
                        return false;
                    }
                } else {
                    if (otherPoint == null) {
                        return false;
                    }
                    float[] results = new float[1];
                    // The distance is written into results[0]; points 30 apart pass the check,
                    // points 60 apart fail it.
                    GeoUtils.distanceAndBearing(point2, otherPoint, results);
                    if (!(results[0] <= 50.0f)) {
                        return false;
                    }
                }
                Float otherAccuracy = locationKey.accuracy;
                // Accuracies 20 and 110 differ by 90 and match; 20 and 130 differ by 110 and do
                // not.
                if (Math.abs(this.accuracy.floatValue() - otherAccuracy.floatValue()) <= 100.0f) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Only two hash values exist, one for keys with a point and one without, because close but
        // unequal points must hash alike.
        return this.point == null ? 0 : 1;
    }
}
