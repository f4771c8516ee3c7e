package hosts;

import storage.HostStore;

/**
 * How server hosts are handled: in direct mode an entry is handled as it comes; otherwise every
 * host kept in hostStore is resolved again.
 */
public final class HostSettings {
    public boolean directMode;
    public final HostStore hostStore;

    public HostSettings(boolean directMode, HostStore hostStore) {
        this.directMode = directMode;
        this.hostStore = hostStore;
    }
}
