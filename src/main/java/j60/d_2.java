package j60;

import app.functions.Observer;
import maybe.ObservableMap;
import maybeops.Handlers;
import reactive.Observable;

/**
 * One step on a stream with a handler, chosen by kind: 5 keeps the values a predicate handler accepts
 * (any other handler maps each value), 3 runs an action handler once the stream ends or is disposed
 * (another handler maps each value), 2 runs an action when the stream completes,
 * 9 merges in the other stream given as the handler.
 */
public final class d_2 extends w50.l {
    public final Object source;
    public final Object handler;
    public final int kind;

    public d_2(Object source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        switch (kind) {
            case 2: {
                Runnable action = Handlers.runnableOrNull(handler);
                Observable.wrap(source).doOnComplete(() -> {
                    if (action != null) {
                        action.run();
                    }
                }).subscribe(observer);
                return;
            }
            case 3: {
                Runnable action = Handlers.runnableOrNull(handler);
                if (action != null) {
                    Observable.wrap(source).doFinally(action::run).subscribe(observer);
                    return;
                }
                new ObservableMap(source, handler, 1).subscribe(observer);
                return;
            }
            case 9:
                Observable.wrap(source).mergeWith(handler).subscribe(observer);
                return;
            default:
                if (Handlers.isPredicate(handler)) {
                    Observable.wrap(source).filter(Handlers.predicate(handler)).subscribe(observer);
                } else {
                    new ObservableMap(source, handler, 1).subscribe(observer);
                }
        }
    }
}
