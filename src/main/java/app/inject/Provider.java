package app.inject;

/**
 * Supplies an instance on each call to get; what it returns (new or shared) is up to the provider.
 * Every provider is also a ProviderSupplier, so it can be scoped and handed on as one.
 */
public interface Provider<T> extends ProviderSupplier {
    @Override
    T get();
}
