package builders;

import java.util.function.Supplier;

/**
 * Supplies a lazily made part of a holder, by kind (14: the holder's second part). The caller
 * shows nothing of what it makes, so it supplies nothing (null).
 */
public final class BuilderProvider implements Supplier<Object> {
    public final int kind;

    public BuilderProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
