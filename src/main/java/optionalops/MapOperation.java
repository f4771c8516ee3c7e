package optionalops;

import java.util.function.Function;

import app.functions.Observer;
import reactive.Observable;

/**
 * The source's values, each mapped by the function (a java.util.function, RxJava or Kotlin function).
 * The kind is kept as given (1: the values of a stream that holds at most one).
 */
public final class MapOperation extends Observable {
    public final Object source;
    public final Object function;
    public final int kind;

    public MapOperation(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).map(value -> map(value)).subscribe(observer);
    }

    @SuppressWarnings("unchecked")
    private Object map(Object value) {
        if (function instanceof Function) {
            return ((Function<Object, Object>) function).apply(value);
        }
        if (function instanceof io.reactivex.rxjava3.functions.Function) {
            try {
                return ((io.reactivex.rxjava3.functions.Function<Object, Object>) function).apply(value);
            } catch (Throwable error) {
                throw MapOperation.<RuntimeException>rethrow(error);
            }
        }
        return ((kotlin.jvm.functions.Function1<Object, Object>) function).invoke(value);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable error) throws E {
        throw (E) error;
    }
}
