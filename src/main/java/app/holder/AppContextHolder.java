/*
 * Holds the application context for components, or the given context when getApplicationContext
 * returns null.
 */
package app.holder;

import android.content.Context;

/** Gives components the application context. */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        // A null context argument throws NullPointerException here.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
