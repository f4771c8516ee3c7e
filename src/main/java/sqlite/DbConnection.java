package sqlite;

/** An open connection to an SQLite database (the work database); SQL runs through prepared statements. */
public interface DbConnection extends AutoCloseable {

    /** Compiles one SQL statement; values go in through the statement's bind methods, never into the text. */
    DbStatement prepare(String sql);

    @Override
    void close();
}
