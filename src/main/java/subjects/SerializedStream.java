package subjects;

import app.functions.Observer;
import reactive.ActivityObservable;
import x50.Disposable;

/**
 * A subject that may be fed from several threads: onNext, onError and onComplete are passed to
 * the wrapped subject one at a time. Observers subscribe to the wrapped subject.
 */
public final class SerializedStream extends ActivityObservable implements Observer {
    private final ActivityObservable actual;
    private final Observer sink;

    public <S extends ActivityObservable & Observer> SerializedStream(S subject) {
        this.actual = subject;
        this.sink = subject;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        actual.subscribe(observer);
    }

    @Override
    public synchronized void onSubscribe(Disposable disposable) {
        sink.onSubscribe(disposable);
    }

    @Override
    public synchronized void onNext(Object value) {
        sink.onNext(value);
    }

    @Override
    public synchronized void onError(Throwable error) {
        sink.onError(error);
    }

    @Override
    public synchronized void onComplete() {
        sink.onComplete();
    }
}
