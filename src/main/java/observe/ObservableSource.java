package observe;

import java.util.function.Supplier;

/** Gives one fixed value each time it is asked (kind 1: the default configuration). */
public final class ObservableSource implements Supplier<Object> {
    public final Object value;
    public final int kind;

    public ObservableSource(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return value;
    }
}
