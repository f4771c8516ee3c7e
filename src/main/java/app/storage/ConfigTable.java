package app.storage;

/**
 * Holds the database connection that the stored configuration is read from once it is open.
 */
public final class ConfigTable {
    public DatabaseConnection database;
}
