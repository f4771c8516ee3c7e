package navigation;

import reactive.ActivityObservable;

/**
 * Opens a screen for a caller: route builds what to open, callback receives the screen's result. The returned
 * stream does the navigation when subscribed.
 */
public interface BaseNavigator {
    ActivityObservable navigate(Object owner, Object route, Object callback);
}
