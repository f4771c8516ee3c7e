package app.rx.subject;

import app.functions.Observer;
import reactive.ActivityObservable;
import subjects.ValueSubject;
import x50.Disposable;

/**
 * A state subject that may be fed from several threads: the events are passed on to the wrapped
 * subject one at a time. Observers subscribe to the wrapped subject, so they get its latest state
 * first.
 */
public final class StateObservable extends ActivityObservable implements Observer {
    private final ValueSubject subject;

    public StateObservable(ValueSubject subject) {
        this.subject = subject;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        subject.subscribe(observer);
    }

    @Override
    public synchronized void onSubscribe(Disposable disposable) {
        subject.onSubscribe(disposable);
    }

    @Override
    public synchronized void onNext(Object value) {
        subject.onNext(value);
    }

    @Override
    public synchronized void onError(Throwable error) {
        subject.onError(error);
    }

    @Override
    public synchronized void onComplete() {
        subject.onComplete();
    }
}
