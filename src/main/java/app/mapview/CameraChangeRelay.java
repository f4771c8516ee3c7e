/*
 * Holds only a reference to its MyLocationMapFragment owner.
 */
package app.mapview;

public final class CameraChangeRelay {
    public final MyLocationMapFragment owner;

    public CameraChangeRelay(MyLocationMapFragment owner) {
        this.owner = owner;
    }

}
