package app.holder3;

import java.util.function.Function;

/**
 * A step of an update flow, by kind, over the user and a text. Kind 12: the last step of the
 * foreground update; the update's outcome is handed on unchanged.
 */
public final class ProviderCallback implements Function<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ProviderCallback(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
