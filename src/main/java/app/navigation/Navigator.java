package app.navigation;

import app.results.ResultDispatcher;
import app.routing.RouteHandler;
import app.routing.Router;
import reactive.Clock;

/**
 * The navigator of a screen: the app's router (app.routing.Router) that opens other screens, the scheduler the screen's
 * navigation runs on, and the dispatcher that hands opened screens' results back (set after it is
 * made).
 */
public final class Navigator implements RouteHandler {
    public final Object router;
    public final Clock scheduler;
    public ResultDispatcher resultDispatcher;

    public Navigator(Object router, Clock scheduler) {
        this.router = router;
        this.scheduler = scheduler;
    }

    /** Opens the child screen that route makes through the router's screens; the stream gives its results. */
    public w50.g_2 open(Object parent, Object route, Object starter) {
        return ((Router) router).screens.open(parent, route, starter);
    }
}
