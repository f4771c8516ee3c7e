package app.transform;

import app.functions.Observer;
import functions.ThrowingFunction;
import java.util.function.Function;
import reactive.Observable;

/**
 * The source's values, each passed through a mapper (a java Function or a ThrowingFunction); with
 * kind 5, only those its predicate (a ThrowingPredicate) accepts.
 */
public final class SourceTransform extends Observable {
    public final Object source;
    public final Object mapper;
    public final int kind;

    public SourceTransform(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // Kind 5 keeps the values the mapper (a predicate) accepts.
        (kind == 5 ? Observable.wrap(source).filter(value -> test(mapper, value)) : Observable.wrap(source).map(value -> apply(mapper, value))).subscribe(observer);
    }

    /** Calls a predicate (a ThrowingPredicate); an exception it throws is passed on unchanged. */
    static boolean test(Object predicate, Object value) {
        try {
            return ((functions.ThrowingPredicate<Object>) predicate).test(value);
        } catch (Throwable e) {
            throw SourceTransform.<RuntimeException>rethrow(e);
        }
    }

    /** Calls a mapper of either kind; an exception it throws is passed on unchanged. */
    public static Object apply(Object mapper, Object value) {
        if (mapper instanceof Function) {
            return ((Function<Object, Object>) mapper).apply(value);
        }
        try {
            // The app's Rx functions (z50.i_2) are io.reactivex ones.
            if (mapper instanceof io.reactivex.rxjava3.functions.Function) {
                return ((io.reactivex.rxjava3.functions.Function<Object, Object>) mapper).apply(value);
            }
            return ((ThrowingFunction<Object, Object>) mapper).apply(value);
        } catch (Throwable e) {
            throw SourceTransform.<RuntimeException>rethrow(e);
        }
    }

    static <E extends Throwable> E rethrow(Throwable error) throws E {
        throw (E) error;
    }
}
