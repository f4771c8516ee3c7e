package streamfilter;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.Observable;

/**
 * The source's values that pass the test: a predicate, or a function whose result must be TRUE.
 * Kind 0 (the wallet flow's finished screens) reads each value through the function instead, as the
 * first commit's mappers give it: what the function gives (a stream, an Optional, a value) goes on.
 */
public final class FilteredStream extends Observable {
    public final Object source;
    public final Object test;
    public final int kind;

    public FilteredStream(Object source, Object test, int kind) {
        this.source = source;
        this.test = test;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable stream = Observable.wrap(source);
        (kind == 0 && test instanceof java.util.function.Function ? stream.flatMap((java.util.function.Function) test) : stream.filter(this::passes)).subscribe(observer);
    }

    @SuppressWarnings("unchecked")
    private boolean passes(Object value) {
        try {
            if (test instanceof java.util.function.Predicate) {
                return ((java.util.function.Predicate<Object>) test).test(value);
            }
            if (test instanceof io.reactivex.rxjava3.functions.Predicate) {
                return ((io.reactivex.rxjava3.functions.Predicate<Object>) test).test(value);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        return Boolean.TRUE.equals(Values.apply(test, value));
    }
}
