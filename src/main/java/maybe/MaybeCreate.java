package maybe;

import app.functions.Observer;
import reactive.Observable;
import reactive.Single;

/**
 * A stream of at most one value made from a source: a Single's create body (it is run for each
 * subscriber and its value or error is passed on) or any stream, taken as it is. The kind is kept as given.
 */
public final class MaybeCreate extends Observable {
    public final Object source;
    public final int kind;

    public MaybeCreate(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        if (source instanceof Single.OnSubscribe) {
            Single.create((Single.OnSubscribe) source).toObservable().subscribe(observer);
            return;
        }
        Observable.wrap(source).take(1).subscribe(observer);
    }
}
