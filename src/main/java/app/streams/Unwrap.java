package app.streams;

import java.util.function.Supplier;

import subjects.ValueSubject;

/**
 * The current value of a state holder: a value subject's latest value, a state's last published value
 * (app.state.StateHolder, as the order stream's states), a state node's current value
 * (the first its value stream gives now), a supplier's or lazy value's result; anything else is
 * returned as it is.
 */
public final class Unwrap {

    private Unwrap() {
    }

    public static Object get(Object holder) {
        if (holder instanceof ValueSubject) {
            return ((ValueSubject) holder).getValue();
        }
        if (holder instanceof app.state.StateHolder) {
            return ((app.state.StateHolder) holder).lastValue;
        }
        if (holder instanceof Supplier) {
            return ((Supplier<?>) holder).get();
        }
        if (holder instanceof kotlin.Lazy) {
            return ((kotlin.Lazy<?>) holder).getValue();
        }
        if (holder instanceof app.order.state.StateNode) {
            return app.values.StreamUtils.firstOrNull((reactive.ActivityObservable) ((app.order.state.StateNode) holder).valueStream);
        }
        return holder;
    }
}
