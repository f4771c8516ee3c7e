package app.callbacks;

/**
 * Completion step of a screen's request; the kind names the request. Kind 11: the trip-complete
 * screen's rating was sent; the screen needs nothing more, so completion only marks it done.
 */
public final class ScreenCallbacks implements Runnable {
    public final Object screen;
    public final int kind;
    public volatile boolean done;

    public ScreenCallbacks(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        done = true;
    }
}
