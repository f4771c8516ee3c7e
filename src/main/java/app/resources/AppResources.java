package app.resources;

import android.content.Context;

/** The app's resources as the screen presenters take them: the application context they come from. */
public final class AppResources implements ResourceProvider {
    public final Context context;

    public AppResources(Context context) {
        this.context = context;
    }
}
