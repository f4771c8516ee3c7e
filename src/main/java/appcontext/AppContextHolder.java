package appcontext;

import android.content.Context;

/** The application context, set once when the application starts. */
public final class AppContextHolder {
    public static volatile Context context;

    private AppContextHolder() {
    }
}
