package services;

import android.app.Application;

/** Starts the app's background services for the application. */
public final class ServiceLauncher {
    public final Application application;

    public ServiceLauncher(Application application) {
        this.application = application;
    }
}
