package callbacks;
import functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import subjects.ValueSubject;

/**
 * A callback of the main screen, chosen by kind: 11 publishes the address dialog's visibility
 * (true shown, false dismissed) on the given subject; other kinds hand the value to the target
 * when it takes values.
 */
public final class GenericCallback implements Consumer<Object>, Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public GenericCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        if (kind == 11) {
            ((ValueSubject) target).onNext(value);
        } else if (target instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer<Object>) target).accept(value);
        }
    }

    @Override
    public Unit invoke(Object value) {
        accept(value);
        return Unit.INSTANCE;
    }
}
