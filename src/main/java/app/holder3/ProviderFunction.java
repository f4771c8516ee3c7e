package app.holder3;

import java.util.function.Function;
import kotlin.jvm.functions.Function0;

/**
 * A small function picked by kind:
 * 3 - key provider: asks the held provider for the current key each time it is invoked;
 * 17 - update step: hands the foreground activity on to the update flow of the held update type.
 */
public final class ProviderFunction implements Function<Object, Object>, Function0<Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ProviderFunction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public ProviderFunction(int kind, Object target) {
        this(kind, target, null);
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            return ((Function0<?>) target).invoke();
        }
        return target;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 3) {
            return invoke();
        }
        // 17 and others: the value is handed on unchanged.
        return value;
    }
}
