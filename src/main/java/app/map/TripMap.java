package app.map;

import android.os.Handler;

/** The trip screen's map content for one trip: the markers' style, drawn on the main thread's handler until released. */
public class TripMap {
    public final Object trip;
    public final Handler handler;
    public Object markerStyle;
    public boolean released;

    public TripMap(Object trip, Handler handler) {
        this.trip = trip;
        this.handler = handler;
    }

    /** Stops drawing for this trip. */
    public void release() {
        released = true;
    }
}
