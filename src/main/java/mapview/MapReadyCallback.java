package mapview;

import mapapi.MapHandle;

/** Told once the map view has its map. */
public interface MapReadyCallback {
    void onMapReady(MapHandle map);
}
