package analytics;

import java.util.HashSet;
import java.util.Set;

/**
 * An analytics connection that may not exist yet: event names registered before it opens wait in
 * pending and are handed over when it does. connection is null until then, the open connection
 * after, or DISCONNECTED once it was dropped for good.
 */
public final class DeferredConnector {
    /** Marks a connector that will never connect again. */
    public static final Object DISCONNECTED = new Object();

    public volatile Object connection;
    public Set<String> pending = new HashSet<>();
}
