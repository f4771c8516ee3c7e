package app.state;

import app.api.RegionInfoResponse;
import app.message.Location2;

/** Where the user is and what the server offers there: a location with the region info fetched for it. */
public final class Session {

    public final Location2 location;
    public final RegionInfoResponse serviceInfo;

    public Session(Location2 location, RegionInfoResponse serviceInfo) {
        this.location = location;
        this.serviceInfo = serviceInfo;
    }
}
