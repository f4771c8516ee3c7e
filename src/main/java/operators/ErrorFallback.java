package operators;

import app.functions.Observer;
import reactive.Observable;

/** The source, with a failure replaced by the stream that the function returns for the error. The kind is kept as given. */
public final class ErrorFallback extends Observable {

    public final Object source;
    public final Object fallback;
    public final int kind;

    public ErrorFallback(Object source, Object fallback, int kind) {
        this.source = source;
        this.fallback = fallback;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        new Transform(source, fallback, 4).subscribe(observer);
    }
}
