package gf;

import android.view.View;

import java.util.function.Consumer;

import app.ui.model.MapEvent;

/** The map a TaxiMapFragment shows: its view, its events and the "my location" move. */
public interface MapViewHost {
    View getView();

    /** Receives every event of the map (camera moves, taps, ready). */
    void setEventListener(Consumer<MapEvent> listener);

    /** Moves the camera to the device's location. */
    void moveToMyLocation();
}
