package app.rx;

import app.message.Location2;
import reactive.Single;

/** Runs the address lookups of the map: its client finds the address at a point within a time-out. */
public final class Scheduler {
    public final AddressClient client;

    public Scheduler(AddressClient client) {
        this.client = client;
    }

    /** Looks up the address at a location, giving up after timeoutMs. */
    public interface AddressClient {
        Single fetchAddress(Location2 location, long timeoutMs);
    }
}
