package app.local;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.message.Address2;

/** The notification states kept on the device: which notifications were read and which archived, by id. */
public final class NotificationDao {
    private final Set<Address2> read = ConcurrentHashMap.newKeySet();
    private final Set<Address2> archived = ConcurrentHashMap.newKeySet();
    /** The notifications kept on the device, in their order. */
    public final Cache cache = new Cache();

    /** The kept notifications. */
    public static final class Cache {
        public final java.util.TreeSet<Object> items = new java.util.TreeSet<>();
    }

    public void markRead(Address2 id) {
        read.add(id);
    }

    public void archive(Address2 id) {
        archived.add(id);
    }

    public boolean isRead(Address2 id) {
        return read.contains(id);
    }

    public boolean isArchived(Address2 id) {
        return archived.contains(id);
    }
}
