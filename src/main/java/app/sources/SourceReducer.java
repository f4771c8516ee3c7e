package app.sources;

import java.util.function.BiFunction;

import app.functions.Observer;
import reactive.Observable;
import x50.Disposable;

/**
 * Reduces the source's values to one with a two-value function (kind 3): the first value starts
 * the result, each later one is combined into it, and the result comes when the source completes.
 * An empty source gives no value. The function is a functions.Observer or a BiFunction.
 */
public final class SourceReducer extends Observable {
    public final int kind;
    public final Object source;
    public final Object reducer;

    public SourceReducer(int kind, Object source, Object reducer) {
        this.kind = kind;
        this.source = source;
        this.reducer = reducer;
    }

    @SuppressWarnings("unchecked")
    private Object combine(Object first, Object second) {
        if (reducer instanceof functions.Observer) {
            return ((functions.Observer) reducer).apply(first, second);
        }
        return ((BiFunction<Object, Object, Object>) reducer).apply(first, second);
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).subscribe(new Observer() {
            private boolean hasValue;
            private Object result;

            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object value) {
                if (!hasValue) {
                    hasValue = true;
                    result = value;
                } else {
                    result = combine(result, value);
                }
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                if (hasValue) {
                    observer.onNext(result);
                }
                observer.onComplete();
            }
        });
    }
}
