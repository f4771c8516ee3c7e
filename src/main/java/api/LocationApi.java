package api;

import model.LocationUpdate;
import reactive.Completable;

/**
 * The location part of the server API: its service sends the passenger's position.
 */
public final class LocationApi {
    /** Sends location updates to the server. */
    public interface Service {
        Completable sendLocation(LocationUpdate update);
    }

    public final Service service;

    public LocationApi(Service service) {
        this.service = service;
    }
}
