package app.reactive.functions;

/**
 * Produces a value on request (for deferred and callable streams).
 */
public interface ValueSupplier {
    Object get();
}
