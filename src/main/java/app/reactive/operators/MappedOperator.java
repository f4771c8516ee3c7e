package app.reactive.operators;

import java.util.function.Function;
import java.util.function.Predicate;

import app.functions.Observer;
import reactive.Observable;

/**
 * One step on a stream, picked by kind: 5 keeps only the items that pass the predicate, 3 maps
 * each item, 2 maps each item to a stream (a Single) and follows the stream of the latest item. Other kinds map when given a function and filter when given only a predicate.
 * java.util.function and RxJava functions are both accepted.
 */
public final class MappedOperator extends Observable {
    public final Object source;
    public final Object function;
    public final int kind;

    public MappedOperator(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable upstream = Observable.wrap(source);
        if (kind == 2) {
            upstream.switchMap((Function<Object, Object>) value -> {
                Object inner = apply(function, value);
                return inner instanceof reactive.Single ? ((reactive.Single) inner).toObservable() : inner;
            }).subscribe(observer);
            return;
        }
        boolean filter = kind == 5 || (kind != 3 && !isFunction(function) && isPredicate(function));
        if (filter) {
            upstream.filter((Predicate<Object>) value -> test(function, value)).subscribe(observer);
        } else {
            upstream.map((Function<Object, Object>) value -> apply(function, value)).subscribe(observer);
        }
    }

    /** Drops an item whose key equals the key of the item before it. */
    public final Observable distinctBy(Function keySelector) {
        return distinctUntilChanged(keySelector);
    }

    static boolean isFunction(Object f) {
        return f instanceof Function || f instanceof io.reactivex.rxjava3.functions.Function;
    }

    static boolean isPredicate(Object f) {
        return f instanceof Predicate || f instanceof io.reactivex.rxjava3.functions.Predicate;
    }

    @SuppressWarnings("unchecked")
    static Object apply(Object f, Object value) {
        if (f instanceof Function) {
            return ((Function<Object, Object>) f).apply(value);
        }
        try {
            return ((io.reactivex.rxjava3.functions.Function<Object, Object>) f).apply(value);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static boolean test(Object p, Object value) {
        if (p instanceof Predicate) {
            return ((Predicate<Object>) p).test(value);
        }
        try {
            return ((io.reactivex.rxjava3.functions.Predicate<Object>) p).test(value);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
