package updatedeps;

/**
 * Hands out one dependency of the update component, made on demand.
 */
public interface ProviderHandle {
    Object provide();
}
