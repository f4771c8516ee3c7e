package sqlite;

/** A prepared SQL statement of a DbConnection. Parameters are numbered from 1. */
public interface DbStatement extends AutoCloseable {

    void bindLong(int index, long value);

    void bindText(int index, String value);

    void bindBlob(int index, byte[] value);

    /** Runs the statement, or moves to its next result row; false when no row is left. */
    boolean step();

    @Override
    void close();
}
