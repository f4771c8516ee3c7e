package logging;

import android.app.Application;

/** The app-wide log the module graph provides, made on the application. */
public class AppLog {
    public final Application application;

    public AppLog(Application application) {
        this.application = application;
    }
}
