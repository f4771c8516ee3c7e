/*
 * Once the map is ready, enables its my-location layer only while the owning fragment's
 * gesturesLocked flag is false.
 */
package app.mapview;

import app.dispatch5.MapController;
import mapscreen.MainMapFragment;
import maps.MapReadyCallback;

public final class GestureLockListener implements MapReadyCallback {
    public final MyLocationMapFragment owner;

    public GestureLockListener(MainMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMapReady(MapController map) {
        map.setMyLocationEnabled(!this.owner.gesturesLocked);
    }

}
