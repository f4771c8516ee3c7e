package db;

import com.google.android.gms.common.GoogleApiAvailability;

/** Where the app checks that Google Play services are present: the one availability helper. */
public final class PlayServicesChecker {
    public static final GoogleApiAvailability instance = GoogleApiAvailability.getInstance();

    private PlayServicesChecker() {
    }
}
