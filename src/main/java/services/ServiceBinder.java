package services;

import android.app.Application;

/** Binds to the app's own background services for the application. */
public final class ServiceBinder {
    public final Application application;

    public ServiceBinder(Application application) {
        this.application = application;
    }
}
