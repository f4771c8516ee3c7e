/*
 * Holds only a reference to its MyLocationMapFragment owner.
 */
package app.mapview;

public final class CameraIdleRelay {
    public final MyLocationMapFragment owner;

    public CameraIdleRelay(MyLocationMapFragment owner) {
        this.owner = owner;
    }
}
