package app.sync;

import app.message.Location2;
import reactive.ActivityObservable;

/** The device's location as known to the app: the last fix (or null) and a stream of fixes. */
public interface LocationProvider {
    Location2 lastLocation();

    ActivityObservable updates();
}
