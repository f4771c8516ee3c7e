package app.routing;

import navigation.ObservableFactory;
import reactive.Completable;

/**
 * Opens a child screen for a presenter: the factory makes the child, and the launcher (the
 * request's third argument, such as CustomerScreenNavigator) starts its screen with the child's
 * id. The request completes when the child closes, with a result or without (the result is not used here).
 */
public class Router {
    public final ObservableFactory screens;
    public final Object launcher;

    public Router(ObservableFactory screens, Object launcher) {
        this.screens = screens;
        this.launcher = launcher;
    }

    public Completable request(Object parent, Object childFactory, Object screenLauncher) {
        return Completable.create(handle -> handle.setDisposable(screens.open(parent, childFactory, screenLauncher).o(
                result -> handle.onComplete(),
                error -> handle.onError((Throwable) error),
                () -> handle.onComplete())));
    }
}
