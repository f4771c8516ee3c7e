/*
 * Adapts tracker callbacks to the task and reactive listener interfaces, and type picks the role:
 * 0 logs connection errors, 1 and 2 handle the last-location result and its failure, and 3 and 4
 * handle the update request's result and its failure. A successful update request is followed by a
 * last-location request, and a failed one is retried through the tracker.
 */
package location;

import android.location.Location;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import functions.Consumer;
import app.geo.ViewUtils;
import app.loglevel.LogLevel;
import logging.Logger2;

public final class LocationTaskListener implements Consumer, OnFailureListener, OnSuccessListener {

    public final int type;
    public final LocationTracker tracker;

    public LocationTaskListener(LocationTracker tracker, int type) {
        this.type = type;
        this.tracker = tracker;
    }

    @Override
    public void accept(Object o) {
        // Reached as the error consumer of the observer built in start, so the object is cast to
        // Throwable without a check.
        Throwable throwable = (Throwable) o;
        tracker.log.error("FusedLocationProviderClient connectionPossibleCRx exception.", throwable);
    }

    @Override
    public void onSuccess(Object o) {

        switch (type) {
            default:
                tracker.requestLastLocation();
                break;

            case 1:
                final Location location = (Location) o;
                // The last-location task can succeed with null when no fix is known, and then
                // nothing is delivered.
                if (location != null) {
                    tracker.callback.onLocation(ViewUtils.toFusedLocation(location));
                }
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (type) {
            default: {
                final LocationTracker tracker = this.tracker;
                // The counter is post-incremented, so the old value is compared: start resets it
                // to 0, failures seen at 0 through 4 retry (five retries), and the sixth failure
                // is logged as an error.
                final Logger2 logger = tracker.log;

                // Retries the update request a limited number of times before reporting the error
                if (tracker.retryCount++ < 5) {
                    logger.log(LogLevel.INFO, e, "FusedLocationProviderClient requestLocationUpdates exception.");
                    tracker.requestLocationUpdates();
                } else {
                    logger.error("FusedLocationProviderClient requestLocationUpdates exception.", e);
                }
                break;
            }

            case 2:
                tracker.log.warn("FusedLocationProviderClient getLastLocation exception. Cause = " + e.getCause());
                break;
        }
    }
}
