package app.inject;

/**
 * Scoped providers for the Kotlin modules; see Memoizer.
 */
public final class Memoize {
    private Memoize() {
    }

    public static ProviderSupplier of(ProviderSupplier source) {
        return Memoizer.memoize(source);
    }
}
