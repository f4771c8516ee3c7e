package app.requests;

import java.util.function.Consumer;

import app.callbacks.Binder;

/**
 * A side-step on a request's result, bound to a target; kind picks the role:
 * 21: the cancel result reaches the screen's dependencies (a Binder): it becomes their current
 *     entry; any other target that is a consumer is handed the value.
 */
public final class ObservableCombiner implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ObservableCombiner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        if (target instanceof Binder) {
            ((Binder) target).current = value;
        } else if (target instanceof Consumer) {
            ((Consumer<Object>) target).accept(value);
        }
    }
}
