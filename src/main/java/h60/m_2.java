package h60;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * A maybe from a source: kind 1 keeps the source's value only when the handler's test passes it.
 * Other kinds take an action (run once when the source ends), a consumer (sees the value) or a
 * function (maps the value).
 */
public final class m_2 extends Observable {
    public final int kind;
    public final Object source;
    public final Object handler;

    public m_2(int kind, Object source, Object handler) {
        this.kind = kind;
        this.source = source;
        this.handler = handler;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ActivityObservable upstream = Handlers.stream(source);
        if (kind == 1) {
            upstream.filter(Handlers.predicate(handler)).subscribe(observer);
        } else {
            new k(upstream, handler, kind).subscribe(observer);
        }
    }
}
