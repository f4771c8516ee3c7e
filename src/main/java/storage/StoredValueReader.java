package storage;

/** Reads the one value kept in a store; read gives null when nothing is stored. */
public final class StoredValueReader {
    /** A store holding one value. */
    public interface Store {
        Object read();
    }

    public final Store store;

    public StoredValueReader(Store store) {
        this.store = store;
    }
}
