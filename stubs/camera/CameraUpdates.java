// Stand-in for the Google Maps SDK's camera-update factory, which is not served here: the maps
// service never initializes it, so delegate stays null and newLatLng fails as the SDK does when
// maps is not initialized.
package camera;

import com.google.android.gms.maps.model.LatLng;
import mapupdate.DelegateWrapper;
import remote.RemoteProxy;

public final class CameraUpdates {
    /** The maps service's camera-update factory; null while maps is not initialized. */
    public static RemoteProxy delegate;

    private CameraUpdates() {
    }

    public static DelegateWrapper newLatLng(LatLng latLng) {
        if (delegate == null) {
            throw new IllegalStateException("CameraUpdateFactory is not initialized");
        }
        throw new IllegalStateException("No maps service to build a camera update for " + latLng);
    }
}
