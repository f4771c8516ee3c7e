package app.api;

/**
 * A load of account items from the server; value is what was loaded.
 */
public final class LoadEvent {
    public Object value;
}
