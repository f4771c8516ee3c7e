package storage;

import java.util.ArrayList;
import java.util.List;

import hosts.HostEntry;

/** The configured server hosts, in the order they were added. */
public final class HostStore {
    public final List<HostEntry> entries = new ArrayList<>();

    public synchronized void add(HostEntry entry) {
        entries.add(entry);
    }

    /** A copy of the hosts kept now. */
    public synchronized List<HostEntry> getAll() {
        return new ArrayList<>(entries);
    }
}
