package connect;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.streams.Stream2;
import app.util3.LazyValue;

/**
 * Remembers which accounts were logged in on this device: each one is stored as "true" under its
 * id in preferenceStore, and the set of seen accounts is pushed on stream after each change.
 */
public final class ConnectCallback {
    public final Object preferenceStore;
    public final LazyValue loggedIn;
    public final Stream2 stream = new Stream2();

    public ConnectCallback(Object preferenceStore, LazyValue loggedIn) {
        this.preferenceStore = preferenceStore;
        this.loggedIn = loggedIn;
    }

    /** A copy of the accounts seen so far. */
    public Set currentState() {
        Object seen = loggedIn.get();
        return seen == null ? Collections.emptySet() : Collections.unmodifiableSet(new HashSet((Set) seen));
    }
}
