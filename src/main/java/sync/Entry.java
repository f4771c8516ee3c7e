package sync;

/** A held resource kept in a provider's map, released when the provider closes. */
public interface Entry {
    void release();
}
