package app.inject;

/**
 * Scoping for the component graph: the memoized provider asks its source once, on the first get,
 * and hands out that same instance afterwards (thread-safe).
 */
public final class Memoizer {
    private Memoizer() {
    }

    public static ProviderSupplier memoize(ProviderSupplier source) {
        if (source instanceof Memoized) {
            return source;
        }
        return new Memoized(source);
    }

    private static final class Memoized implements ProviderSupplier, o40.a_2<Object> {
        private static final Object UNSET = new Object();
        private ProviderSupplier source;
        private volatile Object instance = UNSET;

        Memoized(ProviderSupplier source) {
            this.source = source;
        }

        @Override
        public Object get() {
            Object result = instance;
            if (result == UNSET) {
                synchronized (this) {
                    result = instance;
                    if (result == UNSET) {
                        result = source.get();
                        instance = result;
                        // The source is not needed any more.
                        source = null;
                    }
                }
            }
            return result;
        }
    }
}
