package app.handlers;

import java.util.function.Function;
import java.util.function.Predicate;

import app.availability.Kind;

/**
 * Steps over the driver-availability stream of the pickup edit screen, picked by kind: 23 keeps
 * only a known availability (not UNKNOWN), 24 maps it to whether a driver is available (also
 * when only third parties serve the point).
 */
public final class SetMultiHandler implements Predicate<Object>, Function<Object, Object> {
    public final int kind;

    public SetMultiHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value != Kind.UNKNOWN;
    }

    @Override
    public Object apply(Object value) {
        return value == Kind.AVAILABLE || value == Kind.AVAILABLE_ONLY_THIRD_PARTY;
    }
}
