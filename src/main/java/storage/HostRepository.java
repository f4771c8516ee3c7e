package storage;

import reactive.Observable;
import records.HostRecord;

/** The saved server hosts, kept through its dao. */
public final class HostRepository {
    public final Dao dao;

    public HostRepository(Dao dao) {
        this.dao = dao;
    }

    /** Saves host records; save gives the saved record. */
    public interface Dao {
        Observable save(HostRecord record);
    }
}
