package observables;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;

/** The stream that completes at once, with no values. */
public final class EmptyObservable extends Observable {

    public static final EmptyObservable INSTANCE = new EmptyObservable();

    private EmptyObservable() {
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ActivityObservable.empty().subscribe(observer);
    }
}
