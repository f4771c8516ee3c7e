package d60;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.Observable;
import reactive.Single;

/**
 * A maybe step on a Single's value: a predicate keeps the value or ends empty (filter); a function
 * maps it, and a maybe, stream or Single that the function returns is followed in its place.
 */
public final class e_2 extends w50.g_2 {
    public final Single<?> source;
    public final Object function;
    public final int kind;

    public e_2(Single<?> source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable values = source.toObservable();
        // A function that both maps and tests (a Dispatcher) maps here.
        if ((function instanceof io.reactivex.rxjava3.functions.Predicate
                || function instanceof java.util.function.Predicate) && !(function instanceof functions.Mapper)) {
            values.filter(this::test).subscribe(observer);
            return;
        }
        values.concatMap(value -> Streams.of(Values.apply(function, value))).take(1).subscribe(observer);
    }

    @SuppressWarnings("unchecked")
    private boolean test(Object value) {
        if (function instanceof java.util.function.Predicate) {
            return ((java.util.function.Predicate<Object>) function).test(value);
        }
        try {
            return ((io.reactivex.rxjava3.functions.Predicate<Object>) function).test(value);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
