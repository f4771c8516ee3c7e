package chains;

import app.flowops.ChainedStep;
import app.functions.Observer;
import reactive.Observable;

/**
 * Continues a source of at most one value with what the handler makes of it (kind 2: the stream
 * that a mapper returns for the single's value), as ChainedStep does.
 */
public final class ChainedSource extends Observable {
    public final int kind;
    public final Object source;
    public final Object handler;

    public ChainedSource(int kind, Object source, Object handler) {
        this.kind = kind;
        this.source = source;
        this.handler = handler;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        new ChainedStep(source, handler, kind).subscribe(observer);
    }
}
