package resolution;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Supplier;

/** Makes a new empty set each time it is asked. */
public final class SetFactory implements Supplier<Set<Object>> {
    public final int kind;

    public SetFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Set<Object> get() {
        return new LinkedHashSet<>();
    }
}
