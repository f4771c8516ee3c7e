package app.requests;

import app.message.Location2;

/** A new location for the request registered under key (the request address). */
public final class RequestUpdate {
    public final Object key;
    public final Location2 value;

    public RequestUpdate(Object key, Location2 value) {
        this.key = key;
        this.value = value;
    }
}
