package maybeops;

import app.functions.Observer;
import reactive.Observable;

/** Hands the source's events on unchanged, hiding the source's own type from callers. */
public final class MaybeWrapper extends Observable {
    public final Object source;

    public MaybeWrapper(Object source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).subscribe(observer);
    }
}
