package app.tasks;

import java.util.function.Function;

/**
 * A mapping step bound to a component holder, chosen by kind. Kind 2 is the tips step of the
 * details screen; the callers show no change made to the tips, so each value is handed on.
 */
public final class HolderMapper implements Function<Object, Object> {
    public final Object holder;
    public final int kind;

    public HolderMapper(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
