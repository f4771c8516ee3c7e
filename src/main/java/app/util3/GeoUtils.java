/*
 * Static geographic helpers over Point2, Location2, Square and Address, where a Square is a center
 * point plus a Span of latitude and longitude extents. Bounds are built from minimum and maximum
 * coordinates, with the center placed by wrapLatLng. Corners come back by offsetting the center by
 * half the span. Distances come from vincentyInverse on an ellipsoid, which the distance, speed
 * and marker-comparison helpers share, but destination and boxAround use a sphere of radius
 * 6371000 meters. Comparison helpers treat coordinates as equal when they agree to six truncated
 * decimals.
 */
package app.util3;

import java.util.Collection;
import java.util.Objects;

import logging.Logger2;
import app.message.Address;
import app.message.Location2;
import app.message.LocationType;
import app.message.Point2;
import app.message.Span;
import app.message.Square;
import app.message.Waypoint;

public abstract class GeoUtils {
    /**
     * Slot of distResults that receives the distance in meters.
     */
    public static final int DEFAULT_INDEX = 0;

    static {
        Logger2.forClass(GeoUtils.class);
    }

    /**
     * Null points are skipped, and null is returned when no point remains; points (10, 20) and
     * (14, 30) give span (4, 10) centered at (12, 25).
     */
    public static Square boundingBox(Collection collection) {
        double minLat = 0;
        double maxLat = 0;

        double minLng = 0;
        double maxLng = 0;
        boolean empty = true;

        // Because of the unchecked cast, a non-Point2 element throws ClassCastException when it is
        // reached.
        for (Point2 point : (Collection<Point2>) collection) {
            if (point == null) continue;

            final double lat = point.latitude;
            final double lng = point.longitude;

            // The first point seeds both minimum and maximum, so the zero starting values never
            // enter the result.
            if (empty) {
                empty = false;

                minLat = lat;
                maxLat = minLat;
                minLng = lng;
                maxLng = minLng;

            } else {
                minLat = Math.min(minLat, lat);
                minLng = Math.min(minLng, lng);

                maxLat = Math.max(maxLat, lat);
                maxLng = Math.max(maxLng, lng);
            }
        }

        if (empty) {
            return null;
        }

        Span span = new Span(maxLat - minLat, maxLng - minLng);
        Point2 point = GeoUtils.wrapLatLng(
                minLat,
                minLng,
                span.latitude / 2,
                span.longitude / 2);

        return new Square(point, span);
    }

    /**
     * latDelta and lngDelta are distances in meters. Headings 0 and 180 step north and south, and
     * 90 and -90 step east and west, so each span covers twice the distance and latLng stays the
     * center.
     */
    public static Square boxAround(Point2 latLng, double latDelta, double lngDelta) {
        Point2 southWest = GeoUtils.destination(latLng, 180.0, latDelta);
        Point2 northEast = GeoUtils.destination(latLng, 0.0, latDelta);
        Point2 northWest = GeoUtils.destination(latLng, 90.0, lngDelta);
        Point2 southEast = GeoUtils.destination(latLng, -90.0, lngDelta);

        return new Square(latLng, new Span(
                northEast.latitude - southWest.latitude,
                northWest.longitude - southEast.longitude
        ));
    }

    /**
     * Works like boundingBox on the corners of each non-null square: spans (2, 2) centered at (0,
     * 0) and (5, 5) union to span (7, 7) centered at (2.5, 2.5).
     */
    public static Square unionBounds(Square... bounds) {
        double minLat = 0;
        double maxLat = 0;

        double minLng = 0;
        double maxLng = 0;

        boolean empty = true;

        for (Square bound : bounds) {
            if (bound == null) continue;

            final Point2 ne = GeoUtils.northEastCorner(bound);
            final Point2 sw = GeoUtils.southWestCorner(bound);

            if (empty) {
                empty = false;

                minLat = sw.latitude;
                minLng = sw.longitude;

                maxLat = ne.latitude;
                maxLng = ne.longitude;

            } else {
                minLat = Math.min(minLat, sw.latitude);
                minLng = Math.min(minLng, sw.longitude);

                maxLat = Math.max(maxLat, ne.latitude);
                maxLng = Math.max(maxLng, ne.longitude);
            }
        }

        if (empty) {
            return null;
        }

        Span span = new Span(maxLat - minLat, maxLng - minLng);
        Point2 point = GeoUtils.wrapLatLng(
                minLat,
                minLng,
                span.latitude / 2,
                span.longitude / 2);

        return new Square(point, span);
    }

    // Vincenty's inverse formula on the WGS84 ellipsoid; fills distance, initial and final bearing
    public static void vincentyInverse(double lat1, double lng1, double lat2, double lng2, float distResults[]) {
        final double b = 6356752.3142;  // semi-minor axis in meters
        final double f = 0.0033528106718309896;  // flattening of the ellipsoid, (a - b) / a
        final double rad = 0.017453292519943295;  // degrees to radians

        double L = rad * lng2 - lng1 * rad;  // difference in longitude of two points

        // reduced latitudes, atan((1 - f) * tan(lat))
        double U1 = Math.atan(Math.tan(lat1 * rad) * 0.996647189328169);
        double U2 = Math.atan(Math.tan(lat2 * rad) * 0.996647189328169);
        double cosU1 = Math.cos(U1);
        double cosU2 = Math.cos(U2);
        double sinU1 = Math.sin(U1);
        double sinU2 = Math.sin(U2);
        double cosU1cosU2 = cosU1 * cosU2;
        double sinU1sinU2 = sinU1 * sinU2;

        // lambda starts as the longitude difference and is refined on each pass until it settles.
        double lambda = L;
        double sinLambda = 0, cosLambda = 0, sigma = 0, A = 0, delta = 0;

        // Runs at most 20 passes; if lambda has not settled, the last pass's values are used with
        // no error, as can happen for nearly antipodal points.
        for (int iteration = 0; iteration < 20; iteration++) {
            cosLambda = Math.cos(lambda);
            sinLambda = Math.sin(lambda);

            double t1 = cosU2 * sinLambda;
            double t2 = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda;
            double sinSigma = Math.sqrt(t2 * t2 + t1 * t1);
            double cosSigma = cosU1cosU2 * cosLambda + sinU1sinU2;
            sigma = Math.atan2(sinSigma, cosSigma);

            // For identical points sinSigma is 0, so sinAlpha is set to 0 instead of dividing, and
            // sigma and delta come out 0, giving a distance of 0.
            double sinAlpha = (sinSigma == 0) ? 0 : cosU1cosU2 * sinLambda / sinSigma;
            double cosSqAlpha = 1 - sinAlpha * sinAlpha;
            // cosSqAlpha is 0 for a line along the equator; cos2SigmaM is then set to 0 rather
            // than divided.
            double cos2SigmaM = (cosSqAlpha == 0) ? 0 : cosSigma - sinU1sinU2 * 2 / cosSqAlpha;

            // cos^2(alpha) * (a^2 - b^2) / b^2
            double uSquared = 0.006739496756586903 * cosSqAlpha;

            // A and B are the series coefficients for the distance and for delta, the correction
            // subtracted from sigma.
            A = (((320 - 175 * uSquared) * uSquared - 768) * uSquared + 4096) * (uSquared / 16384) + 1;
            double B = (((74 - 47 * uSquared) * uSquared - 128) * uSquared + 256) * (uSquared / 1024);
            double C = ((4 - cosSqAlpha * 3) * f + 4) * (f / 16 * cosSqAlpha);

            double cos2SigmaMSq = cos2SigmaM * cos2SigmaM;
            delta = (((cos2SigmaMSq * 2 - 1) * cosSigma
                    - (cos2SigmaMSq * 4 - 3) * ((sinSigma * 4 * sinSigma - 3) * (B / 6 * cos2SigmaM)))
                    * (B / 4) + cos2SigmaM) * (B * sinSigma);

            double lambdaNext = (((2 * cos2SigmaM * cos2SigmaM - 1) * (C * cosSigma) + cos2SigmaM) * (sinSigma * C) + sigma)
                    * ((1 - C) * f * sinAlpha) + L;

            // When both points share a longitude, L and lambdaNext stay 0, so the ratio is 0/0.
            // NaN fails the test, and all 20 passes run with unchanged values.
            if (Math.abs((lambdaNext - lambda) / lambdaNext) < 1.e-12) {
                break;
            }

            lambda = lambdaNext;
        }
        // distResults must hold at least one slot; the distance is narrowed to float.
        distResults[DEFAULT_INDEX] = (float) (b * A * (sigma - delta)); //distance in meters

        // Longer arrays also get bearings in degrees: slot 1 takes the initial bearing and slot 2
        // the final one, each moved into 0 to 360, so -45 becomes 315.
        if (distResults.length > 1) {
            // Uses sinLambda and cosLambda from the last pass of the loop.
            float initialBearing = (float) Math.atan2(cosU2 * sinLambda, cosU1 * sinU2 - sinU1 * cosU2 * cosLambda);

            initialBearing *= 180.0 / Math.PI;

            distResults[1] = initialBearing < 0 ? initialBearing + 360 : initialBearing;

            if (distResults.length > 2) {
                float finalBearing = (float) Math.atan2(cosU1 * sinLambda, (-sinU1 * cosU2 + cosU1 * sinU2 * cosLambda));

                finalBearing *= 180.0 / Math.PI;

                distResults[2] = finalBearing < 0 ? finalBearing + 360 : finalBearing;
            }
        }
    }

    /**
     * The caller picks which results to get through the array length, since vincentyInverse fills
     * one, two or three slots.
     */
    public static void distanceAndBearing(Point2 from, Point2 to, float distResults[]) {
        vincentyInverse(from.latitude, from.longitude, to.latitude, to.longitude, distResults);
    }

    /**
     * Allocates a one-slot array, so only the distance is computed and the bearings are skipped.
     */
    public static float distanceMeters(Location2 from, Location2 to) {
        float distResults[] = new float[1];

        GeoUtils.vincentyInverse(
                from.latitude, from.longitude,
                to.latitude, to.longitude,
                distResults);

        return distResults[0];
    }

    public static float distanceMetersLatLng(Point2 from, Point2 to) {
        float distResults[] = new float[1];

        distanceAndBearing(from, to, distResults);

        return distResults[DEFAULT_INDEX];
    }

    /**
     * A null point gives null. Otherwise the third constructor argument is
     * System.currentTimeMillis, which is wall-clock time rather than an elapsed clock, and the
     * provider is ADDRESS.
     */
    public static Location2 toLocation(Point2 point, float accuracy) {
        Location2 location = null;
        long elapsedNow = System.currentTimeMillis();

        if (point != null) {
            location = new Location2(point.latitude, point.longitude, elapsedNow);
            location.provider = LocationType.ADDRESS;
            location.accuracy = accuracy;
        }

        return location;
    }

    /**
     * Accuracy is chosen in order: with bounds, the distance in meters from the south-west corner
     * to the center; otherwise 0 when a house number exists; otherwise the value passed in.
     * address must be non-null.
     */
    public static Location2 toLocationFrom2(Address address, float accuracy) {
        final Square byArea = address.bounds;

        if (byArea != null) {
            accuracy = distanceMetersLatLng(southWestCorner(byArea), byArea.point);

        } else if (address.houseNumber != null) {
            accuracy = 0;
        }

        return toLocation(address.point, accuracy);
    }

    /**
     * The center plus half the span on each axis, wrapped into range; southWestCorner subtracts
     * the same halves.
     */
    public static Point2 northEastCorner(Square square) {
        return offsetLatLng(
                square.point,
                square.span.latitude / 2,
                square.span.longitude / 2);
    }

    public static Point2 toLatLng(Location2 location) {
        return location == null ? null : new Point2(location.latitude, location.longitude);
    }

    public static Point2 markerToLatLng(Waypoint marker) {
        return marker == null ? null : toLatLng(marker.location);
    }

    public static Point2 southWestCorner(Square square) {
        return offsetLatLng(
                square.point,
                -square.span.latitude / 2,
                -square.span.longitude / 2);
    }

    /**
     * Compares values scaled by one million and truncated to int, so 12.3456781 and 12.3456789
     * both give 12345678 and match. a == b only catches the same Double object or two nulls.
     */
    public static boolean sameE6(Double a, Double b) {
        return a == b || (a != null && b != null && ((int) (a * 1E+6) == (int) (b * 1E+6)));
    }

    public static boolean sameCoordinates(Location2 a, Location2 b) {
        // Exact equals on latitude and longitude, unlike the six-decimal match in sameLocation.
        return (a == null || b == null) ? a == b : a.latitude.equals(b.latitude) && a.longitude.equals(b.longitude);
    }

    public static boolean sameLocation(Location2 a, Location2 b, boolean checkElapsed) {
        if (a == b) return true;

        // time is checked only when checkElapsed is set. accuracy must match exactly, with Float.compare
        // treating two NaNs as equal.
        return a != null && b != null &&
                (!checkElapsed || Objects.equals(a.time, b.time)) &&
                Float.compare(b.accuracy, a.accuracy) == 0 &&
                sameE6(a.latitude, b.latitude) &&
                sameE6(a.longitude, b.longitude);
    }

    /**
     * Same six-decimal rule as sameLocation, applied to points, without time or accuracy.
     */
    public static boolean sameLatLng(Point2 a, Point2 b) {
        return a == b || (a != null && b != null && sameE6(a.latitude, b.latitude) && sameE6(a.longitude, b.longitude));
    }

    /**
     * Markers must share displayName, type and location, with location time ignored, before their
     * addresses are compared.
     */
    public static boolean sameMarkerState(Waypoint a, Waypoint b) {
        if (a == b) return true;

        if (a == null || b == null ||
                !Objects.equals(a.displayName, b.displayName) ||
                a.type != b.type ||
                !sameLocation(a.location, b.location, false)) {
            return false;
        }

        final Address first = a.address;
        final Address second = b.address;

        // Addresses must match field by field, and their points must both be missing or be under 200 meters apart. A
        // NaN distance counts as close because the test is negated.
        return first == second || (first != null && second != null &&
                Objects.equals(first.city, second.city) &&
                Objects.equals(first.country, second.country) &&
                Objects.equals(first.countryCode, second.countryCode) &&
                Objects.equals(first.district, second.district) &&
                Objects.equals(first.houseNumber, second.houseNumber) &&

                Objects.equals(first.premise, second.premise) &&

                Objects.equals(first.locality, second.locality) &&
                Objects.equals(first.postCode, second.postCode) &&
                Objects.equals(first.province, second.province) &&
                Objects.equals(first.referenceId, second.referenceId) &&
                Objects.equals(first.street, second.street) &&
                Objects.equals(first.subLocality, second.subLocality) &&
                Objects.equals(first.comment, second.comment) &&
                (first.point == null || second.point == null ? first.point == second.point :
                        !(distanceMetersLatLng(first.point, second.point) >= 200)));
    }

    /**
     * Spherical great-circle step: dist in meters divided by the radius 6371000 gives the angle,
     * and heading counts clockwise from north in degrees. From (0, 0), heading 0 and 111195 meters
     * lead to about (1, 0). Longitude is not wrapped.
     */
    public static Point2 destination(Point2 latLng, double headingDegrees, double dist) {
        dist = dist / 6371000;
        headingDegrees = (headingDegrees / 180) * Math.PI;

        final double lat1 = (latLng.latitude / 180) * Math.PI;
        final double lon1 = (latLng.longitude / 180) * Math.PI;

        final double lat2 = Math.asin(
                Math.sin(lat1) * Math.cos(dist) +
                        Math.cos(lat1) * Math.sin(dist) * Math.cos(headingDegrees));

        final double lon2 = lon1 + Math.atan2(
                Math.sin(headingDegrees) * Math.sin(dist) * Math.cos(lat1),
                Math.cos(dist) - Math.sin(lat1) * Math.sin(lat2));

        return new Point2(
                (lat2 / Math.PI) * 180,
                (lon2 / Math.PI) * 180);
    }

    /**
     * Adds the deltas, then folds latitude into -90 to 90 and longitude into -180 to 180, with
     * each pole crossing flipping longitude by 180. Latitude 80 plus 20 with longitude 10 gives
     * (80, -170).
     */
    public static Point2 wrapLatLng(double latitude, double longitude, double latDelta, double lngDelta) {
        // Java's % keeps the sign of the dividend, so -400 becomes -40 here.
        double lat = (latitude + latDelta) % 360;
        double lng = (longitude + lngDelta) % 360;
        boolean swap = false;

        if (lng > 180 || lng < -180) {
            lng = lng > 180 ?
                    lng - 360 :
                    lng + 360;
        }

        // A latitude of 200 becomes -20 here and counts as one flip.
        if (lat > 180 || lat < -180) {
            swap = !swap;

            lat = lat > 180 ?
                    -lat + 180 :
                    -lat - 180;
        }

        if (lat > 90 || lat < -90) {
            swap = !swap;

            lat = lat > 90 ?
                    -lat + 180 :
                    -lat - 180;
        }

        // Two flips cancel each other, leaving longitude unchanged.
        if (swap) {
            lng = lng < 0 ? lng + 180 : lng - 180;
        }

        return new Point2(lat, lng);
    }

    public static Point2 offsetLatLng(Point2 latLng, double latDelta, double lngDelta) {
        return wrapLatLng(latLng.latitude, latLng.longitude, latDelta, lngDelta);
    }

    /**
     * Reversing from and to gives a negative speed, because timeDelta is to.time minus from.time.
     */
    public static float speedMetersPerSecond(Location2 from, Location2 to) {
        final float distance = GeoUtils.distanceMeters(from, to);
        final long timeDelta = to.time - from.time;

        // Distance over the time difference, times 1000: 50 m over 10000 gives 5. Equal times give
        // Infinity, or NaN when the distance is also 0.
        return (distance / timeDelta) * 1e+3f;
    }
}
