/*
 * Delivers each event later, on the scheduler, to every listener in list order and then to the
 * callback; accept and dispatch do the same, and the list is read when the task runs, not when the
 * event arrives.
 */
package app.dispatch;

import java.util.List;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;
import logging.Logger2;
import reactive.Clock;

/**
 * Hands a session's events to its listeners on the given scheduler, then to the session's
 * callback. A listener that throws is logged and the others are still told.
 */
public final class ListenerDispatcher implements Consumer<Object> {
    public final List listeners;
    public final Clock scheduler;
    public final Consumer<Object> callback;
    public final Logger2 logger;

    public ListenerDispatcher(List listeners, Clock scheduler, Consumer<Object> callback, Logger2 logger) {
        this.listeners = listeners;
        this.scheduler = scheduler;
        this.callback = callback;
        this.logger = logger;
    }

    @Override
    public void accept(Object event) {
        dispatch(event);
    }

    public void dispatch(Object event) {
        scheduler.schedule(() -> deliver(event));
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object event) {
        for (Object listener : listeners) {
            try {
                // Listeners of any other type are skipped; Consumer is checked before Function1,
                // so an object that is both is called only as a Consumer.
                if (listener instanceof Consumer) {
                    ((Consumer<Object>) listener).accept(event);
                } else if (listener instanceof Function1) {
                    ((Function1<Object, Object>) listener).invoke(event);
                } else if (listener instanceof Runnable) {
                    ((Runnable) listener).run();
                }
            } catch (RuntimeException e) {
                // With a null logger the exception is dropped unlogged; anything other than a
                // RuntimeException ends the loop before the callback.
                if (logger != null) {
                    logger.warn(e);
                }
            }
        }
        if (callback != null) {
            callback.accept(event);
        }
    }
}
