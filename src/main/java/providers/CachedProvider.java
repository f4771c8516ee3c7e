package providers;

import java.util.function.Supplier;

/** Holds one instance and hands it out on every get. */
public final class CachedProvider implements Supplier<Object> {
    public final Object instance;

    public CachedProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
