// Stand-in for Play services' GoogleApi client, which is not served here: it only holds the API it
// was made for, its options and settings; it never connects, so its API is not available.
package app.gmsclient;

import android.app.Activity;
import android.content.Context;

import app.gmsapi.ApiOptions;
import app.gmsapi.PlayServicesApis;
import com.google.android.gms.common.api.i_2;

public final class PlayServicesClient {
    public final Context context;
    public final Activity activity;
    public final PlayServicesApis.PlayApi api;
    public final ApiOptions options;
    public final i_2 settings;

    public PlayServicesClient(Context context, Activity activity, PlayServicesApis.PlayApi api, ApiOptions options, i_2 settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Whether the API can be used: never, without Play services. */
    public boolean isAvailable() {
        return false;
    }

    /** Hands a call to Play services: never connected here, so nothing is sent; the call reports its own status. */
    public <T extends com.google.android.gms.common.api.PendingResult<?>> T execute(T call) {
        return call;
    }
}
