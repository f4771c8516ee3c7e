package app.presenters;

import app.tasks.ComponentHolder;

/**
 * Works for the main screen with the screen's components: it holds the map listener that the
 * screen registers with the app services on attach, and lets it go on release.
 */
public final class MainScreenDelegate {
    public final ComponentHolder args;
    public final MainScreenPresenter presenter;
    /** The listener of the map's events, or null once released. */
    public Object mapListener;

    public MainScreenDelegate(ComponentHolder args, MainScreenPresenter presenter) {
        this.args = args;
        this.presenter = presenter;
    }

    public Object getMapListener() {
        return mapListener;
    }

    public void release() {
        mapListener = null;
    }
}
