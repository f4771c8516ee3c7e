// Stand-in for the Google Play services advertising-id client (play-services-ads-identifier), which
// is not served here: there is no advertising id, so every call answers "not available".
package adid;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import common.AdIdInfo;

public final class AdIdClient {
    /** ConnectionResult.SERVICE_MISSING. */
    private static final int SERVICE_MISSING = 1;

    private AdIdClient() {
    }

    public static AdIdInfo getInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        throw new GooglePlayServicesNotAvailableException(SERVICE_MISSING);
    }
}
