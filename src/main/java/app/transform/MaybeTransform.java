package app.transform;

import app.functions.Observer;
import reactive.Observable;
import x50.Disposable;

/**
 * A stream built from the source with a function; kind picks how:
 * 0: each value is mapped by the function;
 * 3: the values pass unchanged and an error is replaced by the function's result for that error,
 *    after which the stream completes.
 */
public final class MaybeTransform extends Observable {
    public final Object source;
    public final Object function;
    public final int kind;

    public MaybeTransform(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable upstream = Observable.wrap(source);
        if (kind != 3) {
            upstream.map(value -> SourceTransform.apply(function, value)).subscribe(observer);
            return;
        }
        upstream.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                Object fallback;
                try {
                    fallback = SourceTransform.apply(function, error);
                } catch (Throwable e) {
                    observer.onError(e);
                    return;
                }
                observer.onNext(fallback);
                observer.onComplete();
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
