package flow;

import app.functions.Observer;
import reactive.Observable;

/** A stream that hands each subscriber on to the held source. */
public final class SourceAdapter extends Observable {
    public final Object source;
    public final int kind;

    public SourceAdapter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).subscribe(observer);
    }
}
