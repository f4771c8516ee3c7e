package app.map;

import app.state.ValueHolder;

/**
 * The map layer that shows where a delivery is: the location shown (null hides it), whether one is
 * shown, and the holder of the on-screen location indicator.
 */
public final class LocationLayer {
    public Object location;
    public boolean hasLocation;
    public ValueHolder holder;

    public void setLocation(Object location) {
        this.location = location;
    }
}
