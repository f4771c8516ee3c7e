package app.connectivity

import db.PlayServicesChecker
import java.util.Objects

/**
 * Construction throws NullPointerException when PlayServicesChecker.instance is null.
 */
class ErrorCodeHolder(@JvmField val errorCode: Int) {
    init {
        // The Play Services availability helper has to be present
        Objects.requireNonNull(PlayServicesChecker.instance, "googleApiAvailability")
    }
}
