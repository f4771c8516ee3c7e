/*
 * Bundles an ApiClient and a PreferenceStore into one pair whose final fields are set once by the
 * constructor.
 */
package app.tasks;

import app.network.ApiClient;
import app.configcache.PreferenceStore;

public final class ApiHolder {
    public final ApiClient api;
    public final PreferenceStore preferences;

    public ApiHolder(ApiClient api, PreferenceStore preferencesWrapper) {
        this.api = api;
        this.preferences = preferencesWrapper;
    }
}
