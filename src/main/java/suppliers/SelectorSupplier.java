package suppliers;

import java.util.Optional;
import java.util.function.Supplier;

import reactive.Single;

/**
 * Gives the stream used when there is no value to resolve. Kind 15: a stream of one empty Optional.
 */
public final class SelectorSupplier implements Supplier<Object> {
    public final int kind;

    public SelectorSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Single.just(Optional.empty());
    }
}
