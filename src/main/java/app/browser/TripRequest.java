/*
 * Immutable trip request holding two addresses, two Money values, a distance, a label, an index, a
 * timestamp and an urgency flag, all set once by the constructor.
 */
package app.browser;

import app.message.Address2;
import app.message.Money;

import java.util.Objects;

public final class TripRequest {
    public final Address2 origin;
    public final Address2 destination;
    public final Money originPoint;
    public final double distance;
    public final Money destinationPoint;
    public final String label;
    /**
     * Boxed, so the constructor accepts null here.
     */
    public final Integer index;
    public final long timestamp;
    public final boolean urgent;

    public TripRequest(
            Address2 origin,
            Address2 destination,
            Money originPoint,
            double distance,
            Money destinationPoint,
            String label,
            Integer index,
            long timestamp,
            boolean urgent
    ) {
        this.origin = origin;
        this.destination = destination;
        this.originPoint = originPoint;
        this.distance = distance;
        this.destinationPoint = destinationPoint;
        this.label = label;
        this.index = index;
        this.timestamp = timestamp;
        this.urgent = urgent;
    }

    /**
     * Equality looks only at origin, so two requests with the same origin but different
     * destinations, distances or timestamps count as equal, and an object of any other class never
     * does.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || TripRequest.class != o.getClass()) {
            return false;
        }

        return Objects.equals(origin, ((TripRequest) o).origin);
    }

    /**
     * Hash uses origin alone, matching equals; a null origin makes this call throw
     * NullPointerException.
     */
    @Override
    public final int hashCode() {
        return origin.hashCode();
    }
}
