package maps;

import app.dispatch5.MapController;

/** Told once the map is ready to be used. */
public interface MapReadyCallback {
    void onMapReady(MapController map);
}
