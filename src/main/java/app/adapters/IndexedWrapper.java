package app.adapters;

/**
 * Wraps a payment method's loader for the wallet repository, chosen by kind (20 GoPay, 22 Dana,
 * 24 Rahal); the repository reads the loader from it.
 */
public final class IndexedWrapper {
    public final Object loader;
    public final int kind;

    public IndexedWrapper(Object loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }
}
