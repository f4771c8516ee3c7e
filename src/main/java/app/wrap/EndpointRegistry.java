package app.wrap;

import java.util.LinkedHashSet;

/** The server endpoints known to the app: excludedKeys holds the keys of those left out. */
public final class EndpointRegistry {
    public final LinkedHashSet<Object> excludedKeys = new LinkedHashSet<>();
}
