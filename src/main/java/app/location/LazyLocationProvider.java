package app.location;

import java.util.function.Supplier;

import app.util3.LazyValue;

/**
 * Where nearby places come from: the platform's places source while the passenger's profile
 * allows platform geo services (permissions), else the server's location messenger. Each source
 * is made on first use and then kept.
 */
public final class LazyLocationProvider {
    public final LazyValue platformSource;
    public final Supplier<?> serverSourceFactory;
    public volatile boolean permissions;
    private Object serverSource;

    public LazyLocationProvider(LazyValue platformSource, Supplier<?> serverSourceFactory) {
        this.platformSource = platformSource;
        this.serverSourceFactory = serverSourceFactory;
    }

    /** The source to ask now. */
    public Object current() {
        if (permissions) {
            return platformSource.get();
        }
        synchronized (this) {
            if (serverSource == null) {
                serverSource = serverSourceFactory.get();
            }
            return serverSource;
        }
    }
}
