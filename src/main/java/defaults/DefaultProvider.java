package defaults;

import java.util.function.Supplier;

/**
 * Supplies a lazily made default part of a holder, by kind (14: the holder's first part). The
 * caller shows nothing of what it makes, so it supplies nothing (null).
 */
public final class DefaultProvider implements Supplier<Object> {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
