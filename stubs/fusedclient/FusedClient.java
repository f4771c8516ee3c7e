// Stand-in for Play services' FusedLocationProviderClient, which is not served here: a GoogleApi
// client (j_2) for the location API; with no Play services process its calls fail (see j_2).
package fusedclient;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.j_2;

import locationapi.LocationApi;

public final class FusedClient extends j_2 {
    /** The location API the client is built for (LocationServices.API). */
    public static final LocationApi api = new LocationApi("LocationServices.API");

    public FusedClient(Context context, Activity activity, LocationApi api, a_2 options, i_2 settings) {
        super(context, activity, api, options, settings);
    }
}
