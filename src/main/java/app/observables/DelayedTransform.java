package app.observables;

import app.functions.Observer;
import functions.Action;
import reactive.Observable;

/**
 * The source's values unchanged, with an action put off until the stream is over: kind 3 runs it once
 * when the stream completes, fails or is disposed.
 */
public final class DelayedTransform extends Observable {
    public final Object source;
    public final Action action;
    public final int kind;

    public DelayedTransform(Object source, Action action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).doFinally(action).subscribe(observer);
    }
}
