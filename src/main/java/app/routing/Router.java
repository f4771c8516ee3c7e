package app.routing;

import java.util.function.Consumer;
import java.util.function.Function;

import navigation.ObservableFactory;
import reactive.Completable;
import x50.Disposable;

/**
 * Opens a child screen for a presenter and hands the child's result to a handler. The factory
 * makes the child; the handler is a Consumer, or a Function whose Completable is waited for
 * before the request completes. A child closed without a result just completes the request.
 */
public class Router {
    public final ObservableFactory screens;
    public final Object launcher;

    public Router(ObservableFactory screens, Object launcher) {
        this.screens = screens;
        this.launcher = launcher;
    }

    public Completable request(Object parent, Object childFactory, Object resultHandler) {
        return Completable.create(handle -> {
            boolean[] waiting = {false};
            Disposable opened = screens.open(parent, childFactory, launcher).o(
                    result -> {
                        Object next = handleResult(resultHandler, result);
                        if (next instanceof Completable) {
                            waiting[0] = true;
                            handle.setDisposable(((Completable) next).subscribe(handle::onComplete, handle::onError));
                        }
                    },
                    error -> handle.onError((Throwable) error),
                    () -> {
                        if (!waiting[0]) {
                            handle.onComplete();
                        }
                    });
            handle.setDisposable(opened);
        });
    }

    @SuppressWarnings("unchecked")
    private static Object handleResult(Object handler, Object result) {
        if (handler instanceof Consumer) {
            ((Consumer<Object>) handler).accept(result);
            return null;
        }
        if (handler instanceof Function) {
            return ((Function<Object, Object>) handler).apply(result);
        }
        if (handler instanceof kotlin.jvm.functions.Function1) {
            return ((kotlin.jvm.functions.Function1<Object, Object>) handler).invoke(result);
        }
        return null;
    }
}
