package app.util3;

import app.message.Point2;
import com.google.android.gms.maps.model.LatLng;

/** Map positions as the protocol's geo point (Point2). A null position gives null. */
public final class Points {
    private Points() {
    }

    public static Point2 toGeoPoint(LatLng position) {
        return position == null ? null : new Point2(position.latitude, position.longitude);
    }
}
