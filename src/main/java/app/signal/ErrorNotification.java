/*
 * Wraps a Throwable as a serializable notification value that equals another when their errors are
 * equal.
 */
package app.signal;

import java.io.Serializable;
import java.util.Objects;

import app.fare2.RideUtils;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            return Objects.equals(this.error, ((ErrorNotification) obj).error);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null error, since it is dereferenced directly, although equals tolerates
        // null through Objects.equals.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return RideUtils.concat("NotificationLite.Error[", String.valueOf(this.error), "]");
    }
}
