package platform;

import android.app.Application;

import reactive.ActivityObservable;

/**
 * Tells whether the app is in the foreground, from the application and the stream of its activity
 * events.
 */
public final class AppForegroundTracker {
    public final Application application;
    public final ActivityObservable activityEvents;

    public AppForegroundTracker(Application application, ActivityObservable activityEvents) {
        this.application = application;
        this.activityEvents = activityEvents;
    }
}
