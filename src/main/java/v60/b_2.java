package v60;

import java.util.function.Function;

import app.functions.Observer;
import maybeops.Handlers;
import subjects.ValueSubject;
import x50.Disposable;

/**
 * A subject that keeps its latest value and gives it to each new observer first (a behaviour
 * subject), under the short names its callers use: H creates one empty, I creates one with a
 * first value, k keeps only values whose key differs from the one before.
 */
public final class b_2 extends w50.l implements Observer {
    private final ValueSubject subject;

    private b_2(ValueSubject subject) {
        this.subject = subject;
    }

    /** A subject with no value yet. */
    public static b_2 H() {
        return new b_2(ValueSubject.create());
    }

    /** A subject whose value is first the given one. */
    public static b_2 I(Object initial) {
        return new b_2(ValueSubject.createDefault(initial));
    }

    @Override
    protected void subscribeActual(Observer observer) {
        subject.subscribe(observer);
    }

    /** The latest value, or null when there is none. */
    public Object getValue() {
        return subject.getValue();
    }

    public boolean hasValue() {
        return subject.hasValue();
    }

    /** The values whose key, given by the key selector, differs from the previous value's key. */
    public w50.l k(Object keySelector) {
        Function keys = Handlers.function(keySelector);
        return w50.l.wrapStream(distinctUntilChanged(keys));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        subject.onSubscribe(disposable);
    }

    @Override
    public void onNext(Object value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        subject.onError(error);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
