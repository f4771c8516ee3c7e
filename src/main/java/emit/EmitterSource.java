package emit;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A source whose values are emitted by its owner (kind names which one, 22: the lazily made app
 * stream): every subscriber gets the values emitted after it subscribed.
 */
public final class EmitterSource implements ObservableSource<Object> {
    public final int kind;
    private final PublishSubject<Object> subject = PublishSubject.create();

    public EmitterSource(int kind) {
        this.kind = kind;
    }

    /** Hands the value to every current subscriber. */
    public void emit(Object value) {
        subject.onNext(value);
    }

    @Override
    public void subscribe(Observer<? super Object> observer) {
        subject.subscribe(observer);
    }
}
