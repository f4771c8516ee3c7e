package app.sources;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.Observable;

/** A mapping step on a source: each value it gives goes on through the function. The kind is kept. */
public final class SourceMapper extends Observable {
    public final Object source;
    public final Object function;
    public final int kind;

    public SourceMapper(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Handlers.stream(source).map(Handlers.function(function)).subscribe(observer);
    }
}
