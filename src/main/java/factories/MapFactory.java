package factories;

import java.util.HashMap;
import java.util.function.Supplier;

/**
 * Makes the empty lookup table of one code class (the kind names which: 10 modes, 11 kinds,
 * 12 options, 16 statuses); callers fill it lazily through Values.initIfNull.
 */
public final class MapFactory implements Supplier<Object> {
    public final int kind;

    public MapFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new HashMap<Object, Object>();
    }
}
