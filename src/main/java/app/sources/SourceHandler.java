package app.sources;

import app.functions.Observer;
import reactive.Observable;

/**
 * A stream step with an action, chosen by kind: 2 runs the action when the source completes (after
 * its values), before completion goes downstream; other kinds pass the source on unchanged.
 */
public final class SourceHandler extends Observable {
    public final Object source;
    public final Runnable action;
    public final int kind;

    public SourceHandler(Object source, Runnable action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        if (kind == 2) {
            Observable.wrap(source).doOnComplete(action::run).subscribe(observer);
        } else {
            Observable.wrap(source).subscribe(observer);
        }
    }
}
