package app.api;

import app.message.Address2;
import java.util.ArrayList;

/**
 * A merchant as the server lists it for payments: its id, the id it comes from, its name, its
 * items and, when it has one, the driver whose stops carry its gateways. Kept by id in the
 * merchant store.
 */
public final class DriverEvent {

    /** The driver side of a merchant: its stops (gateways), in order. */
    public static final class Driver {
        public ArrayList stops;
    }

    public Address2 id;
    public Address2 origin;
    public String name;
    public Driver driver;
    public ArrayList items;
}
