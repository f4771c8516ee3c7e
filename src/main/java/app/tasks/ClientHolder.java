/*
 * Pairs a BaseHost with a Preferences object in final fields that are assigned by the constructor
 * and never reassigned.
 */
package app.tasks;

import app.callbacks.BaseHost;
import app.prefs.Preferences;

public final class ClientHolder {
    public final BaseHost client;
    public final Preferences preferences;

    public ClientHolder(BaseHost adapterWrapper, Preferences settings) {
        this.client = adapterWrapper;
        this.preferences = settings;
    }
}
