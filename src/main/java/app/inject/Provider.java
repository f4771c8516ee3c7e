package app.inject;

/**
 * Supplies an instance on each call to get; what it returns (new or shared) is up to the provider.
 */
public interface Provider<T> {
    T get();
}
