package single;

import java.util.NoSuchElementException;
import java.util.function.Function;
import java.util.function.Predicate;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/**
 * One step on a Single, picked by kind: 2 lets the value through only if it passes the predicate
 * (else fails with NoSuchElementException); 0 with an action runs it once the Single ends; 0 and any other kind map the value, and when the
 * function returns a Single, that Single's outcome is emitted instead.
 */
public final class ObservableFilter extends Single<Object> {
    public final Single<?> source;
    public final Object function;
    public final int kind;

    public ObservableFilter(Single<?> source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    /** This Single as a stream of its one value. */
    public final w50.l m() {
        return w50.l.wrapStream(toObservable());
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single<?> result;
        switch (kind) {
            case 0:
                if (function instanceof Runnable) {
                    // An action (hiding a progress, say) runs once the source ends, with either outcome.
                    Runnable action = (Runnable) function;
                    source.subscribe(new SingleObserver<Object>() {
                        @Override
                        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                            observer.onSubscribe(d);
                        }

                        @Override
                        public void onSuccess(Object value) {
                            action.run();
                            observer.onSuccess(value);
                        }

                        @Override
                        public void onError(Throwable error) {
                            action.run();
                            observer.onError(error);
                        }
                    });
                    return;
                }
                result = source.map(value -> apply(function, value))
                        .flatMap(mapped -> mapped instanceof Single ? (Single<?>) mapped : Single.just(mapped));
                break;
            case 2:
                result = source.map(value -> {
                    if (!test(function, value)) {
                        throw new NoSuchElementException("The value did not pass the filter");
                    }
                    return value;
                });
                break;
            default:
                result = source.map(value -> apply(function, value))
                        .flatMap(mapped -> mapped instanceof Single ? (Single<?>) mapped : Single.just(mapped));
                break;
        }
        result.subscribe(observer);
    }

    /** Applies a java.util.function or RxJava function to the value. */
    @SuppressWarnings("unchecked")
    static Object apply(Object function, Object value) {
        if (function instanceof io.reactivex.rxjava3.functions.Function) {
            try {
                return ((io.reactivex.rxjava3.functions.Function<Object, Object>) function).apply(value);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
        return ((Function<Object, Object>) function).apply(value);
    }

    @SuppressWarnings("unchecked")
    static boolean test(Object predicate, Object value) {
        if (predicate instanceof io.reactivex.rxjava3.functions.Predicate) {
            try {
                return ((io.reactivex.rxjava3.functions.Predicate<Object>) predicate).test(value);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
        return ((Predicate<Object>) predicate).test(value);
    }
}
