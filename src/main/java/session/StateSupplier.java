package session;

/**
 * Supplies the current state of a screen (for example its view), or null when there is none.
 */
public interface StateSupplier {
    Object get();
}
