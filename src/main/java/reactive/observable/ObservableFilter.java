package reactive.observable;

import java.util.function.Predicate;

import app.functions.Observer;
import reactive.Observable;

/**
 * Passes on only the items of the source that pass the predicate (a java.util.function or RxJava
 * predicate). The kind is kept for the callers that pass one.
 */
public final class ObservableFilter extends Observable {
    public final Object source;
    public final Object predicate;
    public final int kind;

    public ObservableFilter(Object source, Object predicate, int kind) {
        this.source = source;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Predicate<Object> test = value -> {
            try {
                if (predicate instanceof io.reactivex.rxjava3.functions.Predicate) {
                    return ((io.reactivex.rxjava3.functions.Predicate<Object>) predicate).test(value);
                }
                return ((Predicate<Object>) predicate).test(value);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        };
        Observable.wrap(source).filter(test).subscribe(observer);
    }
}
