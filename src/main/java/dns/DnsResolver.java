package dns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * State of the DNS lookup service: answer and bad-status caches, the lookups in flight, the
 * schedulers lookups run and deliver on, and the source addresses and clients it rotates through.
 */
public final class DnsResolver {
    /** In-flight lookups, keyed by query. */
    public final HashMap<Object, Object> pendingRequests = new HashMap<>();
    public Object logger;
    public Object responseCache;
    public Object badStatusCache;
    public Object workScheduler;
    public Object resultScheduler;
    public final Rotation sourceAddress = new Rotation();
    public final Rotation clients = new Rotation();

    /** A list handed out round-robin: each next() gives the following item, wrapping around. */
    public static final class Rotation {
        public final List<Object> items = new ArrayList<>();
        private int position;

        /** The next item in turn, or null when the list is empty. */
        public synchronized Object next() {
            if (items.isEmpty()) {
                return null;
            }
            Object item = items.get(position % items.size());
            position = (position + 1) % items.size();
            return item;
        }
    }
}
