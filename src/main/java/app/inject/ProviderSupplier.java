package app.inject;

/**
 * Hands out one dependency of the component graph on request.
 */
public interface ProviderSupplier {
    Object get();

    /** The same value as get(), for callers that read it as a property. */
    default Object getInstance() {
        return get();
    }
}
