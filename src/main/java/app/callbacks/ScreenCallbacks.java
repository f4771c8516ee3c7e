package app.callbacks;

/**
 * Completion step of a screen's request; the kind names the request and picks the deferred task
 * (app.tasks3.DeferredAction) it hands on to. Kind 11: the trip-complete screen's rating was
 * counted, and the rating is sent.
 */
public final class ScreenCallbacks implements Runnable {
    public final Object screen;
    public final int kind;

    public ScreenCallbacks(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        new app.tasks3.DeferredAction(screen, kind).run();
    }
}
