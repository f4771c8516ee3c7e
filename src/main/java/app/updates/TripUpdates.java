package app.updates;

import reactive.Observable;

/** The live updates of the current trip: its order changes, and the service wrapper with the driver's. */
public interface TripUpdates {
    Observable orderChanges();

    /** The service that streams the driver and vehicle updates. */
    Object getWrapper();
}
