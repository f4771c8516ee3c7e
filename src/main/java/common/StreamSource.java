package common;

import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.function.Supplier;

import app.dispatch8.SessionLoader;
import app.scheduling.Scheduler;
import app.tasks.ServiceHolder;
import reactive.Observable;

/**
 * A source of one stream for a screen. Built either around a stream factory (kind 0: the wallet
 * state stream) or, by the app component, around the settings holder, message scheduler and session
 * loader (kind 1: the settings stream).
 */
public final class StreamSource {
    /** Marker the component reads before it builds the settings source. */
    public static final Object DEFAULT = new Object();

    public final Object factory;
    public final int kind;
    public final ServiceHolder settings;
    public final Scheduler scheduler;
    public final SessionLoader sessionLoader;

    public StreamSource(Object factory, int kind) {
        this.factory = factory;
        this.kind = kind;
        this.settings = null;
        this.scheduler = null;
        this.sessionLoader = null;
    }

    public StreamSource(ServiceHolder settings, Scheduler scheduler, SessionLoader sessionLoader) {
        this.factory = null;
        this.kind = 1;
        this.settings = settings;
        this.scheduler = scheduler;
        this.sessionLoader = sessionLoader;
    }

    /** The stream this source stands for. */
    public Observable observe() {
        if (kind == 1) {
            // The settings stream: the current settings entry, when one is held.
            Object current = settings == null || settings.service == null ? null : settings.service.config;
            return Observable.fromNullable(current);
        }
        Object built = build(factory);
        return built == null ? Observable.empty() : Observable.wrap(built);
    }

    // The factory may hand its stream out in any of the usual functional shapes.
    private Object build(Object source) {
        try {
            if (source instanceof Function) {
                return ((Function) source).apply(kind);
            }
            if (source instanceof io.reactivex.rxjava3.functions.Function) {
                return ((io.reactivex.rxjava3.functions.Function) source).apply(kind);
            }
            if (source instanceof Supplier) {
                return ((Supplier) source).get();
            }
            if (source instanceof Callable) {
                return ((Callable) source).call();
            }
        } catch (Throwable e) {
            return Observable.error(e);
        }
        return source;
    }
}
