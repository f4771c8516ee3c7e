package app.singles;

import java.util.NoSuchElementException;
import java.util.function.Predicate;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/**
 * The source Single's value, let through only when it passes the filter (a java.util.function or
 * RxJava predicate); a value that fails it ends the Single with NoSuchElementException. The kind
 * is kept as given.
 */
public final class FilteredSingle extends Single<Object> {
    public final Single<?> source;
    public final Object filter;
    public final int kind;

    public FilteredSingle(Single<?> source, Object filter, int kind) {
        this.source = source;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(SingleObserver observer) {
        source.map(value -> {
            boolean passes;
            if (filter instanceof io.reactivex.rxjava3.functions.Predicate) {
                try {
                    passes = ((io.reactivex.rxjava3.functions.Predicate<Object>) filter).test(value);
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
            } else {
                passes = ((Predicate<Object>) filter).test(value);
            }
            if (!passes) {
                throw new NoSuchElementException("The value did not pass the filter");
            }
            return (Object) value;
        }).subscribe(observer);
    }
}
