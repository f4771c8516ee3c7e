package app.presenters;

/**
 * The main screen's lifecycle hook added when the screen attaches: it keeps the screen and the
 * app services it was attached with; running it at its lifecycle step hands on to the screen when
 * the screen is itself an action.
 */
public final class MainScreenLifecycleListener implements Runnable {
    public final Object screen;
    public final Object services;

    public MainScreenLifecycleListener(Object screen, Object services) {
        this.screen = screen;
        this.services = services;
    }

    @Override
    public void run() {
        if (screen instanceof Runnable) {
            ((Runnable) screen).run();
        }
    }
}
