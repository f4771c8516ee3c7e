package snapshot;

/** Reads a state object's record for the current snapshot; a single snapshot is kept here. */
public final class SnapshotAccess {
    private SnapshotAccess() {
    }

    /** The record to read of state, starting from its first record. */
    public static Object read(Object firstRecord, Object state) {
        return firstRecord;
    }
}
