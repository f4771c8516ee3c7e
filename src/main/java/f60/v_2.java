package f60;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Completable;
import reactive.Observable;

/**
 * A stream made from another source; the kind picks how:
 * 0: the source Completable as a stream with no values (it completes or fails as the Completable does);
 * 1: the values of the source Iterable, in order, then completion.
 */
public final class v_2 extends Observable {
    public final Object source;
    public final int kind;

    public v_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        if (kind == 0) {
            ((Completable) source).toObservable().subscribe(observer);
        } else {
            ActivityObservable.fromIterable((Iterable) source).subscribe(observer);
        }
    }
}
