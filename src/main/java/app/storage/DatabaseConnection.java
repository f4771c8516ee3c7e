package app.storage;

/** An open connection to the database the stored configuration is read from. */
public interface DatabaseConnection {
}
