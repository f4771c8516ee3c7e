package provider;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

/** Tells whether the device's location service is switched on. */
public class DeviceLocationStatus {
    public final Context context;

    public DeviceLocationStatus(Context context) {
        this.context = context;
    }

    /** False when there is no location manager or location is off in the system settings. */
    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }
}
