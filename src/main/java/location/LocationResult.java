package location;

import android.app.Activity;

/** The answer to the request to turn location services on, as the activity received it. */
public final class LocationResult {
    public final int resultCode;

    public LocationResult(int resultCode) {
        this.resultCode = resultCode;
    }

    /** True when the user turned location services on. */
    public boolean isEnabled() {
        return resultCode == Activity.RESULT_OK;
    }

    @Override
    public String toString() {
        return "LocationResult(resultCode=" + resultCode + ")";
    }
}
