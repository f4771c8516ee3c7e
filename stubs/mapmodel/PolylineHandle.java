// Stand-in for the Google Maps SDK's Polyline, which is not served here: it keeps its points;
// delegate is the map's handle for it (or null when no map drew it).
package mapmodel;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.LatLng;

/** A polyline on the map. */
public final class PolylineHandle {
    public final Object delegate;
    private ArrayList<LatLng> points = new ArrayList<>();

    public PolylineHandle(Object delegate) {
        this.delegate = delegate;
    }

    /** A copy of the line's points. */
    public ArrayList<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }
}
