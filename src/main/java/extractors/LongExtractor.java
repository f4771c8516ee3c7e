package extractors;

import app.functions.Observer;
import java.util.function.Consumer;
import reactive.Observable;
import x50.Disposable;

/**
 * The values of source, with its error handed to errorHandler instead of passed on (kind 1): the
 * stream then just ends. Any other kind passes the error on as well.
 */
public final class LongExtractor extends Observable {
    public final Object source;
    public final Consumer<Throwable> errorHandler;
    public final int kind;

    public LongExtractor(Object source, Consumer<Throwable> errorHandler, int kind) {
        this.source = source;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).subscribe(new Observer() {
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
                errorHandler.accept(error);
                if (kind == 1) {
                    observer.onComplete();
                } else {
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
