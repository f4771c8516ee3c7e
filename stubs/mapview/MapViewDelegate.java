// Stand-in for the map view delegate of the Google Maps SDK (com.google.android.gms.maps), which is
// not served here: it keeps the callbacks that wait for a map; no map is ever made in this build.
package mapview;

import java.util.ArrayList;
import java.util.List;

/** The delegate of a map view: getMapAsync registers a callback for the map. */
public final class MapViewDelegate {
    public final List<MapReadyCallback> callbacks = new ArrayList<>();

    public void getMapAsync(MapReadyCallback callback) {
        callbacks.add(callback);
    }
}
