/*
 * Hands every call to one private EventSubject, so events reach only the observers present at that
 * moment, and a later observer gets only the end. Subscribing and the onNext, onError and
 * onComplete calls all pass through unchanged.
 */
package subjects;

import app.functions.Observer;
import reactive.ActivityObservable;
import x50.Disposable;

/** A subject that hands each event to the observers subscribed at that moment (see EventSubject). */
public final class Subject extends ActivityObservable implements Observer {
    /**
     * The only state; create gives a subject with its own.
     */
    private final EventSubject<Object> events = new EventSubject<>();

    public static Subject create() {
        return new Subject();
    }

    @Override
    protected void subscribeActual(Observer observer) {
        events.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        events.onSubscribe(disposable);
    }

    @Override
    public void onNext(Object value) {
        events.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        events.onError(error);
    }

    @Override
    public void onComplete() {
        events.onComplete();
    }
}
